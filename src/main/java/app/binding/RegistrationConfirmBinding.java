/*
 * Data-binding base for a confirmation screen with three text views and an included header, tied
 * to an AuthorizationViewModel. The generated subclass passes the views in and stores the model
 * given to setViewModel, which getViewModel reads back. Two final getters at the end return views
 * under the layout's id names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.shtab.ui.authorization.AuthorizationViewModel;

public abstract class RegistrationConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    /**
     * May be null: the subclass passes null when the header view is absent.
     */
    public final ContentBinding headerBinding;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView resendView;

    public RegistrationConfirmBinding(Object _bindingComponent, View _root, TextView titleView, ContentBinding headerBinding, TextView hintView, TextView resendView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.hintView = hintView;
        this.resendView = resendView;
    }

    public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

    @Nullable
    protected AuthorizationViewModel mViewModel;

    @Nullable
    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }

    // The confirmation screen's views under the names it gives them (their ids).
    public final TextView getBtnSubmitLogin() {
        return titleView;
    }

    public final TextView getResend() {
        return resendView;
    }
}
