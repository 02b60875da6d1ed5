/*
 * Binds the calendar layout with a get-date button: two ids map to slots 1 and 2, mapBindings
 * fills a 3-slot array, and the calendar view and button go to the base class. Its calendar hooks
 * are empty, and its flag methods only track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.applandeo.materialcalendarview.CalendarView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GetDateCalendarBinding extends CalendarBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarView, 1);
        sViewsWithIds.put(R.id.getDateButton, 2);
    }


    public GetDateCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // The root fills slot 0, so two ids need three slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GetDateCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the calendar view and slot 2 the button, in the order the base constructor
        // takes them.
        super(bindingComponent, root
            , (CalendarView) bindings[1]
            , (Button) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 4 rather than 1. hasPendingBindings() only tests for nonzero, so no other code shown here
                // reads the exact value.
                dirtyFlags = 0x4L;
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
        // Returns false for every change, so none requests a rebind.
        return false;
    }

    @Override
    public void updateCalendar() {
    }
    @Override
    public void refreshDates() {
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
