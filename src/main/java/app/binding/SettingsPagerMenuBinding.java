/*
 * Binds the sorting, subtask and card view rows of an inflated view tree. bind looks up four child
 * views by id in a fixed order and stops at the first that is absent. When one is absent it throws
 * a NullPointerException that names that id. When all four are present it wraps them, with the
 * root cast to LinearLayout, in a new binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of settings_pager_menu: the rows that open the sorting, subtask and card view settings.
 */
public final class SettingsPagerMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final TextView tvFilterTitle;

    @NonNull
    public final TextView subtask;

    @NonNull
    public final TextView view;

    /**
     * Private, so bind is the only way in, and every field it sets has passed bind's null checks.
     */
    private SettingsPagerMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFilter,
            @NonNull TextView tvFilterTitle,
            @NonNull TextView subtask,
            @NonNull TextView view) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.tvFilterTitle = tvFilterTitle;
        this.subtask = subtask;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Needs rootView to be a LinearLayout that contains all four ids. Otherwise it throws rather
     * than returning null.
     */
    @NonNull
    public static SettingsPagerMenuBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // Each lookup first stores its id, so a break leaves id naming exactly the view that
            // failed. Later ids are never tried.
            id = R.id.ll_filter;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // LinearLayout.
            LinearLayout llFilter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.tv_filter_title;
            TextView tvFilterTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTitle == null) {
                break missingId;
            }

            id = R.id.subtask;
            TextView subtask = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtask == null) {
                break missingId;
            }

            id = R.id.view;
            TextView view = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // All four lookups succeeded here. The cast of rootView still throws
            // ClassCastException if the tree was rooted in another view type.
            return new SettingsPagerMenuBinding((LinearLayout) rootView, llFilter, tvFilterTitle, subtask, view);
        }
        // getResourceName gives the full "package:id/name" form, so a missing ll_filter yields a
        // message ending in ":id/ll_filter".
        String missingName = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported: if both subtask and view are absent, the
        // message names subtask.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
