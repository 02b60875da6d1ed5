/*
 * Binds a layout whose root is a MaterialCardView and whose container child is exposed through
 * LinearContainerBinding. The layout has no variables or observed fields, so executeBindings only
 * clears the dirty flags and onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.shtab.R$id;
import com.google.android.material.card.MaterialCardView;

public final class CardContainerBindingImpl extends LinearContainerBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// The container is found by id and lands at index 1 of the array built by mapBindings;
		// index 0 is the card root.
		CardContainerBindingImpl.sViewsWithIds.put(R$id.container, 1);
	}

	public CardContainerBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, CardContainerBindingImpl.sViewsWithIds));
	}

	private CardContainerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, (LinearLayoutCompat) bindings[1]);
		((MaterialCardView) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R$id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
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
			// Any nonzero value keeps hasPendingBindings true until the next executeBindings pass
			// clears it.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
