/*
 * Data-binding base for a wizard step with a submit button, a progress bar and a TabLayout over a
 * ViewPager, tied to a WizardViewModel. A generated subclass passes the views in and implements
 * setViewModel. getViewModel returns the stored mViewModel, and inflate builds the binding from
 * fragment_wizard_step3.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class WizardPagerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public WizardPagerBinding(Object _bindingComponent, View _root, MaterialButton submitButton, ProgressBar progressBar, TabLayout tabLayout, ViewPager viewPager) {
        // Zero local fields: nothing observable is tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable WizardViewModel viewModel);

    /**
     * Null until the subclass's setViewModel stores a model.
     */
    @Nullable
    protected WizardViewModel mViewModel;

    @Nullable
    public WizardViewModel getViewModel() {
        return mViewModel;
    }

    /** The tariff step's submit button under its id's name. */
    public final MaterialButton getBtnSubmitWizardStep3() {
        return submitButton;
    }

    /** Inflates fragment_wizard_step3 and binds it (WizardPagerBindingImpl, through the app's mapper). */
    public static WizardPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns what the mapper builds for the layout, cast to WizardPagerBinding through the
        // generic return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_wizard_step3, root, attachToRoot);
    }
}
