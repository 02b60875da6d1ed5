/*
 * Empties the binding's container whenever the popup it listens to is dismissed.
 */
package taskdetails

import android.widget.PopupWindow
import app.binding.LinearContainerBinding

class BindingDismissListener(private val binding: LinearContainerBinding) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        binding.container.removeAllViews()
    }
}
