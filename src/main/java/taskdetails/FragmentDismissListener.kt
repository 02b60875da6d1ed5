/*
 * Turns the fragment's cover image back to 0 degrees over 200 ms when the popup closes; a null
 * binding throws.
 */
package taskdetails

import android.widget.PopupWindow
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment

class FragmentDismissListener(
    private val fragment: TaskInfoFragment,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.binding!!.imageCover
            .animate()
            .rotation(0f)
            .setDuration(200)
            .start()
    }
}
