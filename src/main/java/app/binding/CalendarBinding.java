/*
 * Declares the calendar screen's data-binding base: the calendar view and its get-date button, two
 * untyped layout variables, and two calendar hooks that a concrete binding must implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import com.applandeo.materialcalendarview.CalendarView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;
    public final CalendarView calendarView;
    public final Button getDateButton;

    public CalendarBinding(Object bindingComponent, View root, CalendarView calendarView, Button getDateButton) {
        super(bindingComponent, root, 0);
        this.calendarView = calendarView;
        this.getDateButton = getDateButton;
    }

    /** The layout's variables: the main and the task view model. */
    protected Object mVm;
    protected Object mTaskVM;

    public Object getVm() {
        return mVm;
    }

    /**
     * Only stores the value; no rebind is requested here.
     */
    public void setVm(Object vm) {
        mVm = vm;
    }

    public Object getTaskVM() {
        return mTaskVM;
    }

    public void setTaskVM(Object taskVM) {
        mTaskVM = taskVM;
    }

    /**
     * Returns the binding DataBindingUtil creates for fragment_content_view_calendar, cast to this
     * type.
     */
    public static CalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_content_view_calendar, root, attachToRoot);
    }

    /**
     * GetDateCalendarBinding implements this and refreshDates() as empty methods.
     */
    public abstract void updateCalendar();

    public abstract void refreshDates();
}
