package app.binding;

import android.view.View;
import android.widget.Button;

import com.applandeo.materialcalendarview.CalendarView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a calendar and its button. This CalendarView is the applandeo class, not
 * android.widget.CalendarView.
 */
public abstract class CalendarBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;
    public final CalendarView calendarView;
    public final Button getDateButton;

    public CalendarBinding(Object bindingComponent, View root, CalendarView calendarView, Button getDateButton) {
        super(bindingComponent, root, 0);
        this.calendarView = calendarView;
        this.getDateButton = getDateButton;
    }

    public abstract void updateCalendar();

    public abstract void refreshDates();
}
