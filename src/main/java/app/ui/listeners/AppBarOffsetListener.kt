package app.ui.listeners

import app.logging.Logger
import com.google.android.material.appbar.AppBarLayout

/**
 * Logs how far the page header's app bar has scrolled, as the page view logs its other layout
 * changes.
 */
class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        Logger.debug("app bar offset: $verticalOffset of ${appBarLayout.totalScrollRange}")
    }
}
