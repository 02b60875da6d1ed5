/*
 * Shows or hides the authorization info text from the view model's authorized LiveData.
 * setViewModel, a LiveData change and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock, re-reads the LiveData,
 * re-registers it as observed and applies the visibility. The flags are shared between those
 * callers and the binding pass, so every access to them is synchronized.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.app.shtab.R$id;
import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.textview.MaterialTextView;

public final class AuthorizationBindingImpl extends AuthorizationBinding {

	/**
	 * Views found by id instead of by binding tag, with their index in the array that mapBindings
	 * fills; the nav host goes to index 2.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Bit 1 means authorized changed, bit 2 means the view model was replaced and bit 4 means a
	 * full invalidation; executeBindings acts when any of them (mask 7) is set.
	 */
	public long mDirtyFlags = -1L;

	static {
		AuthorizationBindingImpl.sViewsWithIds.put(R$id.nav_host_not_authorized_fragment, 2);
	}

	public AuthorizationBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// mapBindings collects three views: index 0 is the root layout, 1 the info text view and 2
		// the nav host taken from sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, AuthorizationBindingImpl.sViewsWithIds));
	}

	private AuthorizationBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, (MaterialTextView) bindings[1]);
		// only type-checked, not kept
		FragmentContainerView navHostNotAuthorizedFragment = (FragmentContainerView) bindings[2];
		tvAuthorizationInfo.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Tagging the root with this binding lets the data binding library return the existing
		// binding for that view.
		root.setTag(androidx.databinding.library.R$id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		AuthorizationViewModel viewModel;
		androidx.lifecycle.LiveData<Boolean> authorized;
		Boolean authorizedGetValue;
		boolean viewModelAuthorizedGetValue;
		int tvAuthorizationInfoVisibility = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		viewModel = mViewModel;
		if ((dirtyFlags & 7L) != 0L) {
			authorized = null;
			authorizedGetValue = null;
			viewModelAuthorizedGetValue = false;

			if (viewModel != null) {
				// read viewModel.authorized
				authorized = viewModel.getAuthorized();
			}
			// Registers authorized as observed local field 0, the id onFieldChange switches on, so
			// later value changes set bit 1 and schedule another pass.
			updateLiveDataRegistration(0, authorized);

			if (authorized != null) {
				// current value of viewModel.authorized
				authorizedGetValue = authorized.getValue();
			}

			// a missing value counts as false
			viewModelAuthorizedGetValue = authorizedGetValue == null ? false : authorizedGetValue;
			if ((dirtyFlags & 7L) != 0L) {
				if (viewModelAuthorizedGetValue) {
					// Bits 16 and 8 go only into the local copy; the later check in this method
					// tests mask 7 alone.
					dirtyFlags |= 16L;
				} else {
					dirtyFlags |= 8L;
				}
			}

			// hidden (8) once authorized, visible (0) otherwise
			tvAuthorizationInfoVisibility = viewModelAuthorizedGetValue ? 8 : 0;
		}
		// Example: setViewModel with a model whose authorized holds true sets bit 2, so this pass
		// sets the text view's visibility to 8 and hides it.
		if ((dirtyFlags & 7L) != 0L) {
			tvAuthorizationInfo.setVisibility(tvAuthorizationInfoVisibility);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 4 falls inside mask 7, so the first executeBindings() after construction always applies the
			// visibility.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelAuthorized((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelAuthorized(final androidx.lifecycle.LiveData<Boolean> ViewModelAuthorized,
			final int fieldId) {
		// Only fieldId 0 sets bit 1 and reports the change as handled; any other id leaves the
		// flags untouched and returns false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setViewModel(final AuthorizationViewModel viewModel) {
		mViewModel = viewModel;
		synchronized (this) {
			// Bit 2 makes the next executeBindings() read authorized from the new view model, even when that
			// model is null.
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}
}
