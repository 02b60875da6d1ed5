/*
 * Concrete binding for the custom menu layout. The constructor maps the root, title, container and
 * add button into a four-slot array, passes the button and the container to the base, and tags the
 * root with this binding. There are no variables, so a binding pass only clears the flags.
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

public final class CustomFieldAddBindingImpl extends CustomFieldAddBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// The title takes index 1, the container 2 and the add button 3; the root takes index 0.
		CustomFieldAddBindingImpl.sViewsWithIds.put(R$id.title, 1);
		CustomFieldAddBindingImpl.sViewsWithIds.put(R$id.container, 2);
		CustomFieldAddBindingImpl.sViewsWithIds.put(R$id.add_item, 3);
	}

	public CustomFieldAddBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CustomFieldAddBindingImpl.sViewsWithIds));
	}

	private CustomFieldAddBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The button at index 3 and the container at index 2 are passed in the base constructor's
		// parameter order.
		super(bindingComponent, root, (AppCompatButton) bindings[3],
				(LinearLayout) bindings[2]);
		// only type-checked, not kept
		CustomFiledTitleView title = (CustomFiledTitleView) bindings[1];
		((ConstraintLayout) bindings[0]).setTag(null);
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
			// invalidateAll runs from the constructor, so a new binding first reports a pending
			// rebind.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
