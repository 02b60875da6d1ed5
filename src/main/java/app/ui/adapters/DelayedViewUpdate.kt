/*
 * A Runnable with two modes chosen by the constructor. Type 0 colours a text view using a board
 * column's context, and type 1 schedules a callback on a view with a delay one less than the given
 * count. The fields are shared between modes, so statusIndex and state hold different things
 * depending on type.
 */
package app.ui.adapters

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.binding.BoardColumnModel
import com.app.shtab.utils.getBindingContext
import com.app.shtab.utils.postDelayedAction

class DelayedViewUpdate : Runnable {
   @JvmField val type: Int
   @JvmField val view: View
   @JvmField val statusIndex: Int
   @JvmField val state: Any

   constructor(view: View, remaining: Int, onHide: () -> Unit) {
      this.type = 1
      this.view = view
      this.statusIndex = remaining
      this.state = onHide
   }

   constructor(view: AppCompatTextView, state: BoardColumnModel, statusIndex: Int) {
      this.type = 0
      this.view = view
      this.state = state
      this.statusIndex = statusIndex
   }

   override fun run() {
      when (type) {
         0 -> {
            val view = view as AppCompatTextView
            val state = state as BoardColumnModel
            val statusIndex = statusIndex
            val context: Context = state.getBindingContext()
            // statusIndex is used both as a colour resource id for the text and directly as the
            // background colour value.
            view.setTextColor(ContextCompat.getColor(context, statusIndex))
            view.setBackgroundColor(statusIndex)
         }

         else -> {
            val view = view
            val state = state as () -> Unit
            // For example, a remaining count of 3 gives a delay of 2, and 0 gives -1.
            val delay = statusIndex - 1
            view.postDelayedAction(delay, state)
         }
      }
   }
}
