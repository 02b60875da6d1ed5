package app.binding;

import android.view.View;
import android.widget.Button;

import com.applandeo.materialcalendarview.CalendarView;

import j2.k_2;

/**
 * Holds a calendar and its button. This CalendarView is the applandeo class, not
 * android.widget.CalendarView.
 */
public abstract class CalendarBinding extends k_2 {
    public static final int layoutVariant = 0;
    public final CalendarView calendarView;
    public final Button getDateButton;

    public CalendarBinding(Object bindingComponent, View root, CalendarView calendarView, Button getDateButton) {
        super(0, root, bindingComponent);
        this.calendarView = calendarView;
        this.getDateButton = getDateButton;
    }

    public abstract void updateCalendar();

    public abstract void refreshDates();
}
