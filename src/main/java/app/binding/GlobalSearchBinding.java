/*
 * Maps a search layout's app bar, title, search view, empty view and tree view into six slots. It
 * passes the empty view, search view and tree view to SearchTreeBinding. mDirtyFlags is set by
 * invalidateAll(), read by hasPendingBindings() and cleared by executeBindings(), all under this
 * binding's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;

public final class GlobalSearchBinding extends SearchTreeBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots run from appbar at 1 to treeview at 5, with 0 left for the root CoordinatorLayout;
        // the constructor's casts depend on this, for example slot 3 must hold a SearchView.
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.search, 3);
        viewIds.put(R.id.empty_view, 4);
        viewIds.put(R.id.treeview, 5);
    }
    public GlobalSearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private GlobalSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (com.app.shtab.ui.globalsearch.ShtabTreeView) bindings[5]
            );
        final com.google.android.material.appbar.AppBarLayout view2 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        final android.widget.TextView view3 = (android.widget.TextView) bindings[2];
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is set, so the first rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings() reads, which then returns
            // false until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }
}
