/*
 * Wraps the views of several header and row layouts in one view-binding class: a root, two generic
 * view slots and a label, with layoutType telling which layout filled them. bind() reads the login
 * header as type 1, inflateConnectionLock() builds a connection row as type 2, and inflateStage()
 * builds a stage row as type 3. Named getters cast the shared slots to what one layout holds, so
 * each getter suits only layouts whose slot has that class, and getRoot() chooses the root's class
 * from layoutType.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TaskItemBinding2 implements androidx.viewbinding.ViewBinding {
    // Tells which layout the views were bound from
    public final int layoutType;
    public final ViewGroup rootView;
    public final View primaryView;
    public final View secondaryView;
    public final TextView labelView;

    /**
     * Stores layoutType exactly as given. Any value other than 1 makes getRoot() cast the root to
     * ConstraintLayout.
     */
    public TaskItemBinding2(ViewGroup rootView, View primaryView, View secondaryView, TextView labelView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.labelView = labelView;
    }

    /**
     * Type 3: the checkbox goes to secondaryView and the icon to primaryView, which getCheckbox()
     * and getIvAdd() read back.
     */
    public TaskItemBinding2(ConstraintLayout rootView, MaterialCheckBox secondaryView, ImageView primaryView, TextView labelView) {
        this.layoutType = 3;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.labelView = labelView;
    }

    /**
     * Type 2 takes its arguments out of field order: the third fills labelView and the fourth
     * fills secondaryView.
     */
    public TaskItemBinding2(ConstraintLayout rootView, ImageView primaryView, TextView labelView, TextView secondaryView) {
        this.layoutType = 2;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.labelView = labelView;
        this.secondaryView = secondaryView;
    }

    public static TaskItemBinding2 bind(View rootView) {
        // viewId always holds the id being looked up, so the exception names the first missing
        // view; with btn_registration and header_logo found but t_lang absent, it names t_lang.
        int viewId = R.id.btn_registration;
        MaterialButton btnRegistration = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (btnRegistration != null) {
            viewId = R.id.header_logo;
            View headerLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (headerLogo != null) {
                viewId = R.id.t_lang;
                TextView tLang = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (tLang != null) {
                    // Uses the five-argument constructor with type 1; the root must be a
                    // RelativeLayout, or this cast throws ClassCastException even after all three
                    // views were found.
                    return new TaskItemBinding2((RelativeLayout) rootView, btnRegistration, headerLogo, tLang, 1);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The login header's views (type 1) under their ids' names.
    public MaterialButton getBtnRegistration() {
        // Type 1 stores the registration button in primaryView, so this cast holds there.
        return (MaterialButton) primaryView;
    }

    public View getHeaderLogo() {
        return secondaryView;
    }

    public TextView getTLang() {
        return labelView;
    }

    // The drawer header's views (type 0) under their ids' names.
    public ImageView getIvAdd() {
        // Reads primaryView, which also holds an ImageView in types 2 and 3.
        return (ImageView) primaryView;
    }

    public TextView getTvTitle() {
        return labelView;
    }

    public static TaskItemBinding2 inflateConnectionLock(LayoutInflater layoutInflater, RecyclerView parent) {
        // Uses the RecyclerView only for layout params and does not attach the row, since
        // RecyclerView adds item views itself.
        View rootView = layoutInflater.inflate(R.layout.item_task_connection_lock, parent, false);
        int viewId = R.id.iv_remove;
        ImageView ivRemove = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (ivRemove != null) {
            viewId = R.id.tv_slug;
            TextView tvSlug = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (tvSlug != null) {
                viewId = R.id.tv_task_name;
                TextView tvTaskName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (tvTaskName != null) {
                    // Matches the type 2 constructor: ivRemove becomes primaryView, tvSlug
                    // labelView and tvTaskName secondaryView.
                    return new TaskItemBinding2((ConstraintLayout) rootView, ivRemove, tvSlug, tvTaskName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The stage row's checkbox (type 3). */
    public MaterialCheckBox getCheckbox() {
        return (MaterialCheckBox) secondaryView;
    }

    public static TaskItemBinding2 inflateStage(LayoutInflater layoutInflater, ViewGroup parent) {
        // The row is returned without being attached to parent.
        View rootView = layoutInflater.inflate(R.layout.item_task_stage, parent, false);
        int viewId = R.id.cb_select;
        MaterialCheckBox cbSelect = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (cbSelect != null) {
            viewId = R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (icon != null) {
                viewId = R.id.tv_stage_name;
                TextView tvStageName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (tvStageName != null) {
                    // The checkbox argument selects the type 3 constructor, the only one taking a
                    // MaterialCheckBox second.
                    return new TaskItemBinding2((ConstraintLayout) rootView, cbSelect, icon, tvStageName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Only type 1 returns a RelativeLayout; types 0, 2, 3 and any other value go through
        // getRootLayout().
        switch (layoutType) {
            case 0:
                return getRootLayout();
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Casts the root to ConstraintLayout for every type, so for a type 1 binding, whose root is a
     * RelativeLayout, it throws ClassCastException; getRoot() works for every type.
     */
    public ConstraintLayout getRootLayout() {
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
