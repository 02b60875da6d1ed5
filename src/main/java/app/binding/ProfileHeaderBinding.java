/*
 * Data-binding base for a wizard step holding an AvatarView, a MaterialButton, a progress bar and
 * two text views, tied to a WizardViewModel. A generated subclass passes the views in and
 * implements setViewModel, getViewModel returns the stored mViewModel, and inflate builds the
 * binding from fragment_wizard_step4.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.custom.AvatarView;
import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;

    public ProfileHeaderBinding(Object _bindingComponent, View _root, AvatarView avatarView, MaterialButton actionButton, ProgressBar loadingBar, TextView nameView, TextView subtitleView) {
        // Local field count 0: no observable objects are tracked.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.loadingBar = loadingBar;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable WizardViewModel viewModel);

    /**
     * Null until a subclass stores a model here.
     */
    @Nullable
    protected WizardViewModel mViewModel;

    @Nullable
    public WizardViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_wizard_step4 and binds it (WizardStep4Binding, through the app's mapper). */
    public static ProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding the mapper creates for this layout must be a ProfileHeaderBinding, since the
        // generic result is cast on return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_wizard_step4, root, attachToRoot);
    }
}
