/*
 * Keeps the views of a login layout in final fields that are set once by the constructor. It
 * leaves setViewModel() to subclasses and offers inflate() plus getters named after the layout's
 * ids. The view model is read through getViewModel() from the protected mViewModel field, which
 * this class never writes.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.app.shtab.R;

import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthorizationBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final LoginMethodsBinding inputsGroup;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TaskItemBinding2 passwordGroup;
    @NonNull
    public final MaterialButton submitButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public AuthorizationBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        MaterialButton submitButton, LoginMethodsBinding inputsGroup,
        TaskItemBinding2 passwordGroup, AppCompatImageView logo, EditText emailField,
        TextInputLayout emailLayout, EditText passwordField, TextInputLayout passwordLayout,
        TextView errorText) {
        // The 0 passed last is the number of observable local fields, so this base registers none
        // with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.inputsGroup = inputsGroup;
        this.passwordGroup = passwordGroup;
        this.logo = logo;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
    }

    /**
     * Subclasses decide what storing a view model involves; getViewModel() only reflects it once
     * mViewModel is assigned.
     */
    public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

    /**
     * This field stays null until something outside this class assigns it, so getViewModel() can
     * return null.
     */
    @Nullable
    protected AuthorizationViewModel mViewModel;

    @Nullable
    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_login and binds it (LoginBinding, through the app's mapper). */
    @NonNull
    public static AuthorizationBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }

    // The views under the names the login screen gives them (their ids).
    public MaterialButton getBtnSubmitLogin() {
        return submitButton;
    }

    public EditText getInputEmail() {
        return emailField;
    }

    public EditText getInputPassword() {
        return passwordField;
    }

    /**
     * getHostSettings() returns logo and getTForgotPassword() returns errorText, so each getter
     * and its field name the same view.
     */
    public AppCompatImageView getHostSettings() {
        return logo;
    }

    public TextView getTForgotPassword() {
        return errorText;
    }
}
