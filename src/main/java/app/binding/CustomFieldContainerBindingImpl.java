/*
 * Concrete binding for a layout with the same title, container and add_item ids as
 * CustomFieldAddBindingImpl, but built on AbstractCustomFieldBinding, which receives the container
 * and the title view. The add button is cast and then dropped. As there are no variables, it only
 * tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public final class CustomFieldContainerBindingImpl extends AbstractCustomFieldBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts at -1 so every bit reads dirty until the constructor's invalidateAll() sets it to 1.
	 */
	public long mDirtyFlags = -1L;

	static {
		CustomFieldContainerBindingImpl.sViewsWithIds.put(R$id.title, 1);
		CustomFieldContainerBindingImpl.sViewsWithIds.put(R$id.container, 2);
		CustomFieldContainerBindingImpl.sViewsWithIds.put(R$id.add_item, 3);
	}

	public CustomFieldContainerBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CustomFieldContainerBindingImpl.sViewsWithIds));
	}

	private CustomFieldContainerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// bindings[2] must be the container and bindings[1] a CustomFiledTitleView; a layout whose
		// views have other types fails here with a ClassCastException.
		super(bindingComponent, root, (LinearLayout) bindings[2], (CustomFiledTitleView) bindings[1]);
		// only type-checked, not kept
		AppCompatButton addItem = (AppCompatButton) bindings[3];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Registers this binding on the root so the library can look it up from the view.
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
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
