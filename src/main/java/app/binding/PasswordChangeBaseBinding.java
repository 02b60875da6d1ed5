/*
 * Declares the restore-account screen's data-binding base: the submit button, the email input and
 * its layout, the back icon, the not-found container and a nested binding for the included header.
 * It holds the AuthorizationViewModel that the subclass stores through setViewModel(), and exposes
 * the views under their id names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordChangeBaseBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;
    public final MaterialButton submitButton;
    /**
     * A TaskItemBinding2 made by bind() from the included header view, or null when the subclass's
     * header slot is empty.
     */
    public final TaskItemBinding2 headerBinding;
    public final EditText emailInput;
    public final TextInputLayout emailLayout;
    public final ImageView backIcon;
    public final LinearLayout notFoundContainer;

    public PasswordChangeBaseBinding(Object bindingComponent, View root, MaterialButton submitButton, TaskItemBinding2 headerBinding, EditText emailInput, TextInputLayout emailLayout, ImageView backIcon, LinearLayout notFoundContainer) {
        // Passes 0 as the local field count, so nothing observable is watched.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.headerBinding = headerBinding;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.backIcon = backIcon;
        this.notFoundContainer = notFoundContainer;
    }


    /**
     * PasswordChangeBinding2 only stores the model in mViewModel; it triggers no rebind.
     */
    public abstract void setViewModel(AuthorizationViewModel viewModel);

    protected AuthorizationViewModel mViewModel;

    /**
     * Returns null until setViewModel() has been called.
     */
    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_restore_account and binds it (PasswordChangeBinding2, through the app's mapper). */
    public static PasswordChangeBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_restore_account, root, attachToRoot);
    }

    // The restore screen's views under the names it gives them (their ids).
    public final MaterialButton getBtnSubmitLogin() {
        return submitButton;
    }

    public final EditText getInputEmail() {
        return emailInput;
    }

    public final ImageView getIvToLogin() {
        return backIcon;
    }

    public final LinearLayout getNotFoundEmailContainer() {
        return notFoundContainer;
    }
}
