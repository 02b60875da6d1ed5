/*
 * When invoked with a number, it writes that number as text into the container's tvSubtasksCount.
 */
package com.app.shtab.ui.main.tasks.details

class SubtaskCountCallback(private val view: SubtaskContainerView) : (Int) -> Unit {

    override fun invoke(it: Int) {
        view.binding.tvSubtasksCount.text = it.toString()
    }
}
