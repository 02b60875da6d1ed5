/*
 * Concrete TaskListBinding. The constructor maps the root and three views found by id into a
 * four-slot array, gives the header, list and refresh layout to the base and tags the root with
 * this binding. The layout has no variables, so binding passes only clear the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.shtab.R$id;
import com.app.shtab.ui.main.tasks.header.ContentHeader;

public final class TaskListBindingImpl extends TaskListBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		TaskListBindingImpl.sViewsWithIds.put(R$id.header_view, 1);
		TaskListBindingImpl.sViewsWithIds.put(R$id.swipe_refresh_layout, 2);
		TaskListBindingImpl.sViewsWithIds.put(R$id.recyclerview, 3);
	}

	public TaskListBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, TaskListBindingImpl.sViewsWithIds));
	}

	private TaskListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The header is index 1, the recycler view 3 and the refresh layout 2, matching the table
		// above and the base parameter order of header, list, refresh.
		super(bindingComponent, root, (ContentHeader) bindings[1],
				(RecyclerView) bindings[3],
				(SwipeRefreshLayout) bindings[2]);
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
			// The constructor calls this too, so a new binding reports pending bindings until its
			// first pass.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
