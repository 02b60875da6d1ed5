package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Two layouts share these fields: type 0 has a RelativeLayout root and type 1 a ConstraintLayout
 * root.
 */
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
     * Sets type 1. The checkbox fills actionButton, and the TextView, passed last, becomes
     * primaryView.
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

    @Override
    public View getRoot() {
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
