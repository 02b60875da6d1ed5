/*
 * Data-binding base for a form with two edit texts and their TextInputLayouts, a submit button, an
 * icon, an error row, a PasswordValidationView and an included header, tied to an
 * AuthorizationViewModel. A generated subclass passes the views to the constructor and implements
 * setViewModel, while getViewModel reads back mViewModel. The final getters at the end return some
 * of these same view objects under the layout's id names, so both names reach one view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.app.shtab.ui.custom.PasswordValidationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    public final TaskItemBinding2 headerBinding;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final PasswordValidationView validationView;

    public PasswordFormBinding(Object _bindingComponent, View _root, MaterialButton submitButton, TaskItemBinding2 headerBinding, EditText emailField, EditText passwordField, TextInputLayout emailLayout, TextInputLayout passwordLayout, ImageView iconView, LinearLayout errorLayout, PasswordValidationView validationView) {
        // Zero local fields, so this binding observes no fields by itself.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.headerBinding = headerBinding;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.iconView = iconView;
        this.errorLayout = errorLayout;
        this.validationView = validationView;
    }

    public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

    /**
     * Set only by subclasses; null until a subclass's setViewModel stores a model.
     */
    @Nullable
    protected AuthorizationViewModel mViewModel;

    @Nullable
    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_change_passoword and binds it (PasswordChangeBinding, through the app's mapper). */
    public static PasswordFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding the mapper builds for this layout is cast to PasswordFormBinding on return,
        // so it must be one.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_change_passoword, root, attachToRoot);
    }

    // The new-password screen's views under the names it gives them (their ids).
    public final MaterialButton getBtnSubmitLogin() {
        return submitButton;
    }

    public final EditText getInputPassword() {
        return emailField;
    }

    public final ImageView getIvToLogin() {
        return iconView;
    }

    public final LinearLayout getNotEqualPasswordError() {
        return errorLayout;
    }
}
