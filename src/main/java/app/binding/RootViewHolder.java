package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * One holder for several layouts. variant picks which field getRoot() returns and what type that field
 * must have.
 */
public final class RootViewHolder implements androidx.viewbinding.ViewBinding {
    // selects which kind of layout this holder wraps
    public final int variant;

    public final View primary;
    public final View secondary;
    public final View tertiary;

    public RootViewHolder(
            @NonNull ViewGroup primary,
            @NonNull View secondary,
            @NonNull View tertiary,
            int variant
    ) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Variants 0 to 2 cast primary. A primary of another type throws ClassCastException here,
        // not in the constructor.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.primary;
            case 1:
                return (ConstraintLayout) this.primary;
            case 2:
                return (ConstraintLayout) this.primary;
            // Any other variant, including 3 from the second constructor, returns tertiary without
            // a cast.
            default:
                return this.tertiary;
        }
    }

    /** The view the screens put their content in (the sheet's CoordinatorLayout). */
    @NonNull
    public final ViewGroup getContainer() {
        return (ViewGroup) secondary;
    }

    public RootViewHolder(
            @NonNull View root,
            @NonNull AppCompatImageView primary,
            @NonNull TextView secondary
    ) {
        // This form fixes variant 3, so getRoot() returns the root passed here.
        this.variant = 3;
        this.tertiary = root;
        this.primary = primary;
        this.secondary = secondary;
    }
}
