/*
 * Binds a layout with comment views and one included input layout. The static tables tell
 * mapBindings() which of ten slots each view goes into, and the constructor hands those slots to
 * TaskDetailsBinding4. Dirty state is kept in mDirtyFlags for this binding and delegated to the
 * included inputField binding. As a result, invalidation, pending checks and execution each cover
 * both bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.shtab.R;

public final class CommentsBinding extends TaskDetailsBinding4 {

    /**
     * Sized 10 to match the slot count given to mapBindings(); only entry 0 is filled, listing the
     * include found under slot 0, the root.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);

    public static final SparseIntArray viewIds;

    public long mDirtyFlags = -1L;

    static {
        // the comment input layout is included at binding index 1
        String[] includes0 = {"item_task_input_comment"};
        // The include lands in slot 1, which the constructor casts to InputFieldBaseBinding.
        int[] includes1 = {1};
        int[] includes2 = {R.layout.item_task_input_comment};
        includes.layouts[0] = includes0;
        includes.indexes[0] = includes1;
        includes.layoutIds[0] = includes2;

        viewIds = new SparseIntArray();
        // Slots 2 to 9 hold plain views; slots 0 and 1 get no id entry because they are the root
        // and the include.
        viewIds.put(R.id.tv_comments_hint, 2);
        viewIds.put(R.id.tv_comments_count, 3);
        viewIds.put(R.id.iv_comments_collapse, 4);
        viewIds.put(R.id.iv_comments_sorting, 5);
        viewIds.put(R.id.ll_comments, 6);
        viewIds.put(R.id.progress, 7);
        viewIds.put(R.id.attachments_scroll, 8);
        viewIds.put(R.id.attachments_container, 9);
    }
    public CommentsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View[] roots) {
        // mapBindings() walks every root in roots and fills one shared 10-slot array.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 10,
            includes, viewIds));
    }
    private CommentsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View[] roots,
            final Object[] bindings) {
        // Slot 9, attachments_container, becomes the first LinearLayout argument and slot 6,
        // ll_comments, the later one; a view whose type does not match its cast throws
        // ClassCastException here.
        super(bindingComponent, roots[0], (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (InputFieldBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        final android.widget.ScrollView view2 = (android.widget.ScrollView) bindings[8];
        this.content.setTag(null);
        androidx.databinding.ViewDataBinding included = ((TaskDetailsBinding4) this).inputField;
        // inputField is null-checked here, but invalidateAll(), hasPendingBindings() and executeBindings() dereference it directly, so
        // it must be set by the time they run.
        if (included != null) {
            // Registering the include as a contained binding routes its rebind requests through
            // this binding.
            setContainedBinding(included);
        }
        // Tags the roots with this binding so it can be found again from those views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Own bit 0x4. The included binding is reset right after this, before requestRebind().
                mDirtyFlags = 0x4L;
        }
        ((TaskDetailsBinding4) this).inputField.invalidateAll();
        // Called after both resets, so one scheduled pass sees this binding and the include as
        // dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked after this binding's own flags are checked, so pending work in
        // inputField still counts when this binding is clean.
        if (((TaskDetailsBinding4) this).inputField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel ViewModel) {
        // Only stores the view model; no dirty bit is set and requestRebind() is not called.
        this.viewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled. For example, fieldId 0 on local field 0 sets bit 0x1 and
        // returns true, while any other fieldId returns false without marking anything.
        if (localFieldId != 0) {
            return false;
        }
        InputFieldBaseBinding Include1Cl = (InputFieldBaseBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        // Clears its own flags first, then runs the included binding's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(((TaskDetailsBinding4) this).inputField);
    }
}
