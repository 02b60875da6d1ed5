package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;

import j2.f_2;
import j2.k_2;

public final class CustomFieldTitleBinding3 extends CustomFieldTitleBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.text, 2);
    }


    /**
     * The 3 slots cover indices 0 to 2. Index 0 is read as the ConstraintLayout, and title and
     * text sit at 1 and 2.
     */
    public CustomFieldTitleBinding3(f_2 bindingComponent, View root) {
        this(bindingComponent, root, k_2.m(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustomFieldTitleBinding3(f_2 bindingComponent, View root, Object[] bindings) {
        // Passes 0 first, then root, then the component, the same order the abstract bases here
        // use.
        super(0, root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        k();
    }

    /**
     * Sets the flags to 1 so that i() reports pending work right after construction.
     */
    @Override
    public void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        q();
    }

    @Override
    public boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void f() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
