/*
 * Base binding for the authorization layout. It holds the info text view and the view model
 * reference, and leaves setViewModel to the subclass so that setting a model can also schedule a
 * rebind.
 */
package app.binding;

import android.view.View;

import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class AuthorizationBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialTextView tvAuthorizationInfo;

    public AuthorizationViewModel mViewModel;

    public AuthorizationBinding(Object _bindingComponent, View _root,
            MaterialTextView tvAuthorizationInfo) {
        // The 1 reserves one observed local field in ViewDataBinding, the slot the subclass uses
        // for the authorized LiveData.
        super(_bindingComponent, _root, 1);
        this.tvAuthorizationInfo = tvAuthorizationInfo;
    }

    public abstract void setViewModel(AuthorizationViewModel viewModel);

    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }
}
