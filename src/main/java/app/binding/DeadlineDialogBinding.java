/*
 * Binds the deadline dialog layout: a static id table gives each view a slot, mapBindings fills a
 * 24-slot array from the inflated tree, and the constructor passes twelve of those views to the
 * base class. Its flag methods only record whether a rebind is pending, and refreshDates() and
 * executeBindings() write no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.app.shtab.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DeadlineDialogBinding extends DeadlineDialogBaseBinding {

    /**
     * Slot 0 is the root and the ids take 1 to 23, which is why mapBindings is told 24 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_reset_all, 2);
        sViewsWithIds.put(R.id.header_modal, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.layout_collapsed, 6);
        sViewsWithIds.put(R.id.ll_start_deadline, 7);
        sViewsWithIds.put(R.id.tv_start_date, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.ll_end_deadline, 10);
        sViewsWithIds.put(R.id.tv_end_date, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.calendar, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.cl_thumbs, 15);
        sViewsWithIds.put(R.id.s_start_date_thumb, 16);
        sViewsWithIds.put(R.id.tv_start_date_hint, 17);
        sViewsWithIds.put(R.id.s_end_date_thumb, 18);
        sViewsWithIds.put(R.id.tv_end_date_hint, 19);
        sViewsWithIds.put(R.id.s_time_thumb, 20);
        sViewsWithIds.put(R.id.tv_time_hint, 21);
        sViewsWithIds.put(R.id.ll_add_deadline_action, 22);
        sViewsWithIds.put(R.id.btn_add_deadline, 23);
    }


    public DeadlineDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The super call needs the found views as arguments and must come first, so mapBindings
        // runs here and its array goes through the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private DeadlineDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 10 (ll_end_deadline)
        // comes before slot 7 (ll_start_deadline), and slot 18 (s_end_date_thumb) before 16. Slots
        // 1, 3 to 6, 14, 15, 17, 19, 21 and 22 are found but kept by no field.
        super(bindingComponent, root
            , (MaterialTextView) bindings[23]
            , (CalendarView) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[16]
            , (SwitchCompat) bindings[20]
            , (TextView) bindings[11]
            , (MaskedEditText) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (MaskedEditText) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the value is nonzero is read, by hasPendingBindings(). Bindings here use 1, 2 or 4,
                // but this class never compares the bit itself.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is handled, so none triggers a rebind.
        return false;
    }

    @Override
    public void refreshDates() {
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Writes no view; it only marks the binding as up to date.
            this.dirtyFlags = 0;
        }
    }
}
