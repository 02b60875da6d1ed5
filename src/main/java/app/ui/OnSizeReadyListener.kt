package app.ui

import android.view.View

/**
 * Runs the action once, at the first layout that gives the view a size, then removes itself.
 */
class OnSizeReadyListener(private val view: View, private val action: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (view.width != 0 || view.height != 0) {
            view.removeOnLayoutChangeListener(this)
            action()
        }
    }
}
