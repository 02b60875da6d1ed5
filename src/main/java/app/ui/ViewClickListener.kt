/*
 * Pushes each clicked view into the channel with trySend, which never suspends.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.channels.SendChannel

class ViewClickListener(private val clickHandler: SendChannel<View>) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickHandler.trySend(view!!)
    }
}
