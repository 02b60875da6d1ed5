/*
 * Holds the root layout, a settings-buttons header binding and a radio group as one ViewBinding.
 * getRoot() returns the root layout, and nothing is inflated or bound here.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SettingsButtonsBinding header;
    @NonNull
    public final RadioGroup radioGroup;

    public RadioDialogBinding(@NonNull ConstraintLayout root, @NonNull SettingsButtonsBinding header, @NonNull RadioGroup radioGroup) {
        this.root = root;
        this.header = header;
        this.radioGroup = radioGroup;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
