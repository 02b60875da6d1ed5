package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the password-change bindings. Every view field is final and is set once in the
 * constructor.
 */
public abstract class PasswordChangeBaseBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;
    public final MaterialButton submitButton;
    /**
     * May be null: PasswordChangeBinding2 passes null when the header slot is absent. Check it
     * before use.
     */
    public final TaskItemBinding2 headerBinding;
    public final EditText emailInput;
    public final TextInputLayout emailLayout;
    public final ImageView backIcon;
    public final LinearLayout notFoundContainer;

    public PasswordChangeBaseBinding(Object bindingComponent, View root, MaterialButton submitButton, TaskItemBinding2 headerBinding, EditText emailInput, TextInputLayout emailLayout, ImageView backIcon, LinearLayout notFoundContainer) {
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.headerBinding = headerBinding;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.backIcon = backIcon;
        this.notFoundContainer = notFoundContainer;
    }


    public abstract void setViewModel(AuthorizationViewModel viewModel);
}
