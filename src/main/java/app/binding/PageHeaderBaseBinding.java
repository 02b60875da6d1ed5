/*
 * Base binding for a content page: an app bar, a coordinator, a content header, a cover view and
 * an editor web view. It also holds a bindable cover model that is set through an abstract setter.
 * inflate() builds the binding from the page layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.shtab.ui.main.page.PageCoverView;
import com.app.shtab.ui.main.tasks.details.EditorWebView;
import com.app.shtab.ui.main.tasks.header.ContentHeader;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.listeners.FileViewModel;

public abstract class PageHeaderBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Public and mutable. setCoverModel is abstract, so storing the model and rebinding are left
     * to the subclass.
     */
    public FileViewModel coverModel;

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final ContentHeader header;

    public final PageCoverView coverView;

    public final EditorWebView editorView;

    static {
        DEFAULT_VALUE = 0;
    }

    public PageHeaderBaseBinding(Object _bindingComponent, View _root,
                                 AppBarLayout appBar, CoordinatorLayout coordinator, ContentHeader header,
                                 PageCoverView coverView, EditorWebView editorView) {
        // 0: no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.header = header;
        this.coverView = coverView;
        this.editorView = editorView;
    }

    public abstract void setCoverModel(FileViewModel coverModel);

    /** The content header under the name of its id. */
    public ContentHeader getHeaderView() {
        return header;
    }

    /**
     * The mapper picks the concrete subclass for this layout; a class outside this hierarchy
     * throws ClassCastException at the return.
     */
    public static PageHeaderBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_content_view_page, root, attachToRoot);
    }
}
