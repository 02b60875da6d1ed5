/*
 * Data-binding base with no view fields, tied to a WizardViewModel. The subclass implements
 * setViewModel, getViewModel reads back mViewModel, and inflate builds the binding from
 * fragment_billing3.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.wizard.WizardViewModel;

public abstract class SelectCostWizardBinding extends ViewDataBinding {

    public SelectCostWizardBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // Takes the local field count first but passes it last, matching ViewDataBinding's
        // (component, root, count) order.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WizardViewModel viewModel);

    @Nullable
    protected WizardViewModel mViewModel;

    @Nullable
    public WizardViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_billing3 and binds it (SelectCostWizardBindingImpl, through the app's mapper). */
    public static SelectCostWizardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_billing3, root, attachToRoot);
    }

}
