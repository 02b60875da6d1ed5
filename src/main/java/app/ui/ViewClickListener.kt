package app.ui

import android.view.View
import app.events.ClickHandler

class ViewClickListener(private val clickHandler: ClickHandler) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws NullPointerException if called with a null view.
        clickHandler.handleClick(view!!)
    }
}
