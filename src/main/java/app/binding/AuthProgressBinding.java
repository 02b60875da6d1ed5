/*
 * Data-binding base for a screen with an included header binding, a progress bar and a message
 * text, tied to an AuthorizationViewModel. A generated subclass supplies the views through the
 * constructor and implements setViewModel. getViewModel returns whatever that subclass has stored
 * in mViewModel, or null before then. inflate builds an instance from a layout through
 * DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.authorization.AuthorizationViewModel;

public abstract class AuthProgressBinding extends ViewDataBinding {
    public final ContentBinding headerBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    public AuthProgressBinding(Object _bindingComponent, View _root, ContentBinding headerBinding, ProgressBar progressBar, TextView messageView) {
        // Zero local fields: this binding tracks no observable objects of its own.
        super(_bindingComponent, _root, 0);
        this.headerBinding = headerBinding;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

    @Nullable
    protected AuthorizationViewModel mViewModel;

    @Nullable
    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }

    /** Inflates fragment_registration_success and binds it (RegistrationSuccessBinding, through the app's mapper). */
    public static AuthProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred from this method's return type, so the binding the mapper
        // creates for this layout must be an AuthProgressBinding, or the implicit cast throws
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_registration_success, root, attachToRoot);
    }

    // The activation screen's views under the names it gives them (their ids).
    public final ProgressBar getProgress() {
        return progressBar;
    }

    public final TextView getTHintSuccess() {
        return messageView;
    }
}
