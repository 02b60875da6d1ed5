package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder of a root layout and its settings-buttons header. getRoot() returns the root.
 */
public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final SettingsButtonsBinding header;

    public ListItemBinding(ConstraintLayout root, SettingsButtonsBinding header) {
        this.root = root;
        this.header = header;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
