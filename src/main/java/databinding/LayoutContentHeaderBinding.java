/*
 * Finds and holds the content header's views: the icon, the settings and filter icons, the filter
 * counter, a LinearLayout container and a title. inflate puts the merge layout straight into
 * parent and binds against parent, so the binding's root is the header view itself and must be a
 * ConstraintLayout. bind looks each child up by id in declaration order. It either returns a
 * binding through the private constructor or throws an exception naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.app.shtab.utils.NumberTextView;

/**
 * Views of layout_content_header, a merge layout inflated into ContentHeader: icon, the breadcrumb container or the
 * title, settings, filters and their counter.
 */
public final class LayoutContentHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivFilters;

    @NonNull
    public final NumberTextView counter;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: instances come only from bind, after all six lookups have succeeded.
     */
    private LayoutContentHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull ImageView ivSettings,
            @NonNull ImageView ivFilters,
            @NonNull NumberTextView counter,
            @NonNull LinearLayout container,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSettings = ivSettings;
        this.ivFilters = ivFilters;
        this.counter = counter;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views become children of parent, which is the root. */
    @NonNull
    public static LayoutContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout needs; inflating a
        // merge layout with no parent to attach to throws InflateException.
        inflater.inflate(R.layout.layout_content_header, parent);
        // bind receives parent, so parent must be a ConstraintLayout; any other ViewGroup fails
        // with ClassCastException in bind's final cast.
        return bind(parent);
    }

    @NonNull
    public static LayoutContentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // A null from any lookup breaks out with id still naming that view; if only iv_filters
            // is absent, the first two lookups pass and the message names iv_filters.
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.iv_filters;
            ImageView ivFilters = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivFilters == null) {
                break missingId;
            }

            // The view under this id must be a NumberTextView; a plain TextView here fails the
            // cast with ClassCastException instead of being reported as missing.
            id = R.id.counter;
            NumberTextView counter = (NumberTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after all six views are found.
            return new LayoutContentHeaderBinding((ConstraintLayout) rootView, ivIcon, ivSettings, ivFilters, counter, container, tvTitle);
        }
        // The first missing id is resolved to its full resource name for the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
