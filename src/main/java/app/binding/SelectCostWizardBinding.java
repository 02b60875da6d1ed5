package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.wizard.WizardViewModel;

/**
 * Base for the cost selection wizard page. It exposes no view fields.
 */
public abstract class SelectCostWizardBinding extends ViewDataBinding {

    /**
     * Count comes first here but is passed last to the superclass.
     */
    public SelectCostWizardBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WizardViewModel viewModel);

}
