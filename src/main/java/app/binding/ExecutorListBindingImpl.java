/*
 * Concrete binding for the task executor dialog. The constructor collects ten views, hands five of
 * them to ExecutorListBinding and only casts the rest, then tags the root and invalidates. The
 * layout has no bound expressions, so binding passes just clear the flags, and setHandler does
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R$id;

public final class ExecutorListBindingImpl extends ExecutorListBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Every child is found by id. Indices 1 to 9 follow this table and index 0 is the root,
		// which makes the ten slots passed to mapBindings.
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.progress, 1);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.cl_task_executor_list, 2);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.search, 3);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.rv_task_executor_list, 4);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.line2, 5);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.tv_nothing_found, 6);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.rv_team_member_list, 7);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.ll_save_executor_action, 8);
		ExecutorListBindingImpl.sViewsWithIds.put(R$id.btn_save, 9);
	}

	public ExecutorListBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, ExecutorListBindingImpl.sViewsWithIds));
	}

	private ExecutorListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The base takes btn_save (9), progress (1), rv_task_executor_list (4),
		// rv_team_member_list (7) and search (3) in that order; changing an index hands a view to
		// the wrong field or fails the cast.
		super(bindingComponent, root, (TextView) bindings[9],
				(ProgressBar) bindings[1],
				(RecyclerView) bindings[4],
				(RecyclerView) bindings[7],
				(SearchView) bindings[3]);
		// only type-checked, not kept
		ConstraintLayout clTaskExecutorList = (ConstraintLayout) bindings[2];
		// line2 is cast only as View, so a view of any type with that id is accepted.
		View line2 = (View) bindings[5];
		LinearLayout llSaveExecutorAction = (LinearLayout) bindings[8];
		TextView tvNothingFound = (TextView) bindings[6];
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
			// Sets 2 where the other bindings use 1; executeBindings() clears any nonzero value and hasPendingBindings() only
			// tests for nonzero, so the exact bit has no effect.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public final void setHandler() {
	}
}
