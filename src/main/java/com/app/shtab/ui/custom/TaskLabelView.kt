package com.app.shtab.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.tasklabel.TaskLabelModel
import com.app.shtab.R

/**
 * A label chip: the label it shows and whether that label is on the task. A chip marked deleted
 * removes its label when tapped, and shows a close mark at its end.
 */
class TaskLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var taskLabel: TaskLabelModel? = null

    var deleted = false
        set(value) {
            field = value
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (value) R.drawable.ic_close_16 else 0, 0)
        }
}
