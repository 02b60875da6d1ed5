/*
 * Abstract data binding for a wizard screen that keeps a title view and a WizardViewModel field.
 * It declares one observable local field, and each subclass decides in setViewModel() how a new
 * view model is stored and bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class
WizardBaseBinding extends androidx.databinding.ViewDataBinding {

    public WizardViewModel viewModel;

    @NonNull
    public final MaterialTextView title;



    public WizardBaseBinding(Object bindingComponent, View root,
                             MaterialTextView title) {
        super(bindingComponent, root, 1);

        this.title = title;
    }

    public abstract void setViewModel(@Nullable WizardViewModel viewModel);
}
