/*
 * Abstract data binding for the drawer menu layout. The constructor stores ten views and three
 * nested bindings in final fields, and inflate() produces an instance from fragment_drawer_menu.
 * The getters return the same objects under the names of their ids, so getTvVersion() and
 * titleView are one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

@SuppressWarnings("unchecked")
public abstract class TaskHeaderBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int includeIndex = 0;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView shareIcon;


    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final NestedScrollView sideScroll;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final DrawerContentBinding toolbarBinding;


    @NonNull
    public final TaskItemBinding2 sideBinding;

    @NonNull
    public final AllInOneBinding bottomBinding;

    public TaskHeaderBaseBinding(Object bindingComponent, View root,
                                 TextView title,
                                 TextView subtitle,
                                 TextView date,
                                 ImageView edit,
                                 ImageView share,
                                 ImageView delete,
                                 NestedScrollView scroll,
                                 NestedScrollView sideScroll,
                                 RelativeLayout header,
                                 RelativeLayout footer,
                                 DrawerContentBinding toolbarBinding,
                                 TaskItemBinding2 sideBinding,
                                 AllInOneBinding bottomBinding) {
        // Zero observable local fields are declared, so the base class registers no observed
        // fields for this layout.
        super(bindingComponent, root, 0);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.dateView = date;
        this.editIcon = edit;
        this.shareIcon = share;
        this.deleteIcon = delete;
        this.contentScroll = scroll;
        this.sideScroll = sideScroll;
        this.headerLayout = header;
        this.footerLayout = footer;
        // The three nested bindings belong to included layouts and are stored as passed, so they
        // must be built before this constructor runs.
        this.toolbarBinding = toolbarBinding;
        this.sideBinding = sideBinding;
        this.bottomBinding = bottomBinding;
    }

    /** Inflates fragment_drawer_menu and binds it (DrawerMenuBinding, through the app's mapper). */
    public static TaskHeaderBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_drawer_menu, root, attachToRoot);
    }

    // The drawer's views under the names it gives them (their ids).
    public final TextView getTvVersion() {
        // titleView and getTvVersion() give the same TextView, so a change through either name
        // affects the one view.
        return titleView;
    }

    public final TextView getBtnHelpFaq() {
        return subtitleView;
    }

    public final TextView getBtnHelpOnline() {
        return dateView;
    }

    public final ImageView getBtnTelegram() {
        // Field and getter names differ: editIcon is returned as getBtnTelegram(), shareIcon as
        // getBtnVk() and deleteIcon as getBtnYoutube().
        return editIcon;
    }

    public final ImageView getBtnVk() {
        return shareIcon;
    }

    public final ImageView getBtnYoutube() {
        return deleteIcon;
    }

    public final NestedScrollView getContainerCommon() {
        // contentScroll is getContainerCommon() and sideScroll is getContainerHelp(). Both are
        // NestedScrollViews, so swapping the pair would still compile.
        return contentScroll;
    }

    public final NestedScrollView getContainerHelp() {
        return sideScroll;
    }

    public final RelativeLayout getContainerRooms() {
        // headerLayout maps to getContainerRooms() and footerLayout to getContainerTeams().
        return headerLayout;
    }

    public final RelativeLayout getContainerTeams() {
        return footerLayout;
    }

    public final DrawerContentBinding getLeftMenu() {
        // toolbarBinding is returned as getLeftMenu(), sideBinding as getHeader() and
        // bottomBinding as getViewsMenu().
        return toolbarBinding;
    }

    public final TaskItemBinding2 getHeader() {
        return sideBinding;
    }

    public final AllInOneBinding getViewsMenu() {
        return bottomBinding;
    }
}
