/*
 * Wraps the views of several small layouts in one view-binding class: a root, a button slot and
 * two plain view slots, with layoutType telling which layout filled them. inflate() builds the
 * priority row as type 2, the four-argument constructor gives type 1, and callers of the
 * five-argument constructor choose the type. Named getters cast the shared slots to what one
 * layout holds, and getRoot() picks the root's class from layoutType.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ButtonItemBinding implements androidx.viewbinding.ViewBinding {
    // Tells which layout the views were bound from
    public final int layoutType;
    public final ViewGroup rootView;
    public final Button actionButton;
    public final View primaryView;
    public final View secondaryView;

    public ButtonItemBinding(ViewGroup rootView, Button actionButton, View primaryView, View secondaryView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Type 1 fills the slots out of argument order: the checkbox goes to actionButton, the last
     * argument to primaryView and the third to secondaryView.
     */
    public ButtonItemBinding(ConstraintLayout rootView, MaterialCheckBox actionButton, View secondaryView, TextView primaryView) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
    }

    // The wizard's logout header (type 0) under its ids' names.
    public com.google.android.material.button.MaterialButton getBtnCancel() {
        return (com.google.android.material.button.MaterialButton) actionButton;
    }

    public TextView getBtnLogout() {
        return (TextView) primaryView;
    }

    /** The priority row (item_task_priority): checkbox, icon and label, as the priority list reads them. */
    public static ButtonItemBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent still supplies layout params, then adds
        // the root itself when asked; parent must be non-null in that case.
        View root = inflater.inflate(com.app.shtab.R.layout.item_task_priority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // viewId always holds the id being looked up, so the exception names the first missing
        // view: with the checkbox found and the icon absent, it carries the resource name of
        // R.id.icon.
        int viewId = com.app.shtab.R.id.checkbox;
        MaterialCheckBox checkbox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
        if (checkbox != null) {
            viewId = com.app.shtab.R.id.icon;
            android.widget.ImageView icon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (icon != null) {
                viewId = com.app.shtab.R.id.label;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
                if (label != null) {
                    // Uses the five-argument constructor with type 2: the icon goes to primaryView
                    // and the label to secondaryView, which getIcon() and getLabel() read back.
                    return new ButtonItemBinding((ConstraintLayout) root, checkbox, icon, label, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /** The data source row's checkbox. */
    public Button getCheckBox() {
        // Same slot as getCheckbox() but uncast, so it returns for any layoutType.
        return actionButton;
    }

    public MaterialCheckBox getCheckbox() {
        return (MaterialCheckBox) actionButton;
    }

    public android.widget.ImageView getIcon() {
        return (android.widget.ImageView) primaryView;
    }

    public TextView getLabel() {
        return (TextView) secondaryView;
    }

    @Override
    public View getRoot() {
        // Type 0 returns the root cast to RelativeLayout; every other type, including 2 from
        // inflate(), goes through getRootLayout().
        switch (layoutType) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Casts to ConstraintLayout for every type, so a type 0 binding with a RelativeLayout root
     * throws ClassCastException here. Use getRoot() to get the root for any type.
     */
    public ConstraintLayout getRootLayout() {
        switch (layoutType) {
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
