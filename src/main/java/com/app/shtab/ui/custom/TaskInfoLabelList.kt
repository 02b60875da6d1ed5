/*
 * Keeps a task's labels in a buffer and draws them as colored chips in a flex layout; a tap on a
 * chip goes to the remove listener. Keeping and drawing are separate steps. The labelList setter
 * only stores, renderLabels and updateLabels only draw, and the data setter stores and then draws.
 * labels, labelList, data and getLabelList all return the same buffer object, so an edit made
 * through one shows through the others.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.utils.debounce
import app.tasklabel.TaskLabelModel
import app.ui.applyMargins
import app.ui.applyRoundedBackground
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.MainScope

class TaskInfoLabelList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * The empty default ignores taps until setOnRemoveClick is called. The field is read at tap
     * time, so the listener may be set after rendering.
     */
    private var removeClickListener: (TaskLabelView) -> Unit =
        {}

    private val labelBuffer =
        ArrayList<TaskLabelModel>()

    private val labelsLayout: FlexboxLayout

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_task_info_label_list, this, true)
        val labelIcon =
            findViewById<View>(R.id.iv_add_label) as ImageView
        labelsLayout = findViewById<View>(R.id.fl_labels) as FlexboxLayout
    }

    var labelList: List<TaskLabelModel>
        get() = labelBuffer
        set(value) {
            // Clearing and then adding replaces the contents but keeps the same list object that
            // the getters have already handed out.
            labelBuffer.clear()
            labelBuffer.addAll(value)
        }

    fun setOnRemoveClick(listener: (TaskLabelView) -> Unit) {
        removeClickListener = listener
    }

    fun renderLabels(labels: List<TaskLabelModel>) {
        // Removes the previous chips so each call shows only the given labels; the buffer is not
        // touched here.
        labelsLayout.removeAllViews()
        labels.forEach { label ->
            val labelView = TaskLabelView(
                context,
                null,
                0
            )
            labelView.taskLabel = label
            labelView.text = label.name
            labelView.deleted = true
            labelView.layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Padding is padding8 on the left and right and padding4 on the top and bottom.
            // getDimension returns float pixels, and toInt truncates them.
            labelView.setPadding(
                labelView.resources.getDimension(
                    R.dimen.padding8
                ).toInt(),
                labelView.resources.getDimension(R.dimen.padding4).toInt(),
                labelView.resources.getDimension(R.dimen.padding8).toInt(),
                labelView.resources.getDimension(R.dimen.padding4).toInt()
            )
            labelView.applyMargins(
                0,
                0,
                labelView.resources.getDimension(
                    R.dimen.margin8
                ).toInt(),
                labelView.resources.getDimension(R.dimen.margin8).toInt()
            )
            labelView.gravity = Gravity.CENTER
            labelView.setTextAppearance(R.style.text_light_black_14)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each label's color must be in a form it accepts, such as "#RRGGBB".
            labelView.applyRoundedBackground(
                Color.parseColor(label.color),
                Color.parseColor(label.color)
            )
            // debounce runs in the view tree's lifecycle coroutine scope when an owner is found,
            // or else in a new MainScope. The listener gets the chip view, which carries its
            // taskLabel.
            labelView.setOnClickListener(debounce(labelView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope(),
                {
                    removeClickListener.invoke(labelView)
                }))
            labelsLayout.addView(labelView)
        }
    }

    /** The task's labels: kept and drawn. */
    var data: List<TaskLabelModel>
        get() = labelList
        set(value) {
            // Stores first and then draws, so the buffer and the screen show the same labels.
            labelList = value
            renderLabels(value)
        }

    /** The kept labels themselves, for a caller that changes them and draws them again. */
    val labels: MutableList<TaskLabelModel> get() = labelBuffer

    /**
     * The labelList property already compiles to a JVM getter named getLabelList, so this function
     * needs another JVM name to avoid a clash. Kotlin callers still use getLabelList().
     */
    @JvmName("labelBuffer")
    fun getLabelList(): MutableList<TaskLabelModel> = labelBuffer

    /**
     * Draws only. The buffer keeps its old contents, unlike with the data setter.
     */
    fun updateLabels(labels: List<TaskLabelModel>) = renderLabels(labels)
}
