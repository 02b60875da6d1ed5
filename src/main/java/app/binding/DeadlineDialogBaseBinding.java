/*
 * Declares the deadline dialog's data-binding base: twelve final view fields for the start and end
 * date rows, their time inputs, the calendar, three switches and the reset and add-deadline
 * actions. Getters expose the same fields under their layout id names, some fields under two
 * names. refreshDates() is left to the concrete binding, and inflate() builds that binding from
 * the dialog layout.
 */
package app.binding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class DeadlineDialogBaseBinding extends ViewDataBinding {
    public static final int layoutVariant = 0;
    public final MaterialTextView addDeadlineButton;
    public final CalendarView calendarView;
    public final LinearLayout endDeadlineLayout;
    public final LinearLayout startDeadlineLayout;
    public final SwitchCompat endDateThumb;
    public final SwitchCompat startDateThumb;
    public final SwitchCompat timeThumb;
    public final TextView endDateView;
    public final MaskedEditText endTimeInput;
    public final TextView resetAllView;
    public final TextView startDateView;
    public final MaskedEditText startTimeInput;

    public DeadlineDialogBaseBinding(Object bindingComponent, View root, MaterialTextView addDeadlineButton, CalendarView calendarView, LinearLayout endDeadlineLayout, LinearLayout startDeadlineLayout, SwitchCompat endDateThumb, SwitchCompat startDateThumb, SwitchCompat timeThumb, TextView endDateView, MaskedEditText endTimeInput, TextView resetAllView, TextView startDateView, MaskedEditText startTimeInput) {
        // Passes 0 as the local field count, so no observable value is watched.
        super(bindingComponent, root, 0);
        this.addDeadlineButton = addDeadlineButton;
        this.calendarView = calendarView;
        this.endDeadlineLayout = endDeadlineLayout;
        this.startDeadlineLayout = startDeadlineLayout;
        this.endDateThumb = endDateThumb;
        this.startDateThumb = startDateThumb;
        this.timeThumb = timeThumb;
        this.endDateView = endDateView;
        this.endTimeInput = endTimeInput;
        this.resetAllView = resetAllView;
        this.startDateView = startDateView;
        this.startTimeInput = startTimeInput;
    }


    /**
     * DeadlineDialogBinding implements this as an empty method.
     */
    public abstract void refreshDates();

    /** The views under the names of their ids, as the deadline dialog reads them. */
    public MaterialTextView getBtnAddDeadline() {
        return addDeadlineButton;
    }

    public LinearLayout getLlStartDeadline() {
        return startDeadlineLayout;
    }

    public LinearLayout getLlEndDeadline() {
        return endDeadlineLayout;
    }

    /**
     * Returns the same view as getStartDateText(), so text set through either name shows in one
     * view.
     */
    public TextView getTvStartDate() {
        return startDateView;
    }

    /**
     * Same view as getEndDateText().
     */
    public TextView getTvEndDate() {
        return endDateView;
    }

    /** The date fields under the names the calendar listener writes them by. */
    public TextView getStartDateText() {
        return startDateView;
    }

    public TextView getEndDateText() {
        return endDateView;
    }

    /**
     * The time inputs are reached through these getters or their fields; the three switches and
     * the calendar have no getter and are read as public fields.
     */
    public MaskedEditText getTvStartTime() {
        return startTimeInput;
    }

    public MaskedEditText getTvEndTime() {
        return endTimeInput;
    }

    public TextView getTvResetAll() {
        return resetAllView;
    }

    public static DeadlineDialogBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for dialog_fragment_task_deadline, cast to
        // this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.dialog_fragment_task_deadline, root, attachToRoot);
    }
}
