/*
 * Base for settings screens. The constructor hands the layout to Fragment for inflation, and
 * onViewCreated then calls initContent once subclasses can reach their views. Session dependencies
 * resolve through the global Koin context that getKoin returns.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.app.shtab.di.session.injectSession
import com.app.shtab.di.session.injectSessionManager
import com.app.shtab.ui.dialogs.SettingsViewDialogFragment
import com.app.shtab.ui.settings.SettingsMenuItem

abstract class BaseSettingsFragment(
    val menuItem: SettingsMenuItem,
    @LayoutRes contentLayout: Int,
) : Fragment(contentLayout), KoinComponent {
    val sessionProvider = injectSession()
    val settingsProvider = injectSessionManager()

    override fun getKoin(): Koin = GlobalContext.get()

    abstract fun initContent()

    /**
     * The safe cast makes this do nothing unless the parent is a SettingsViewDialogFragment.
     */
    fun openMenuInParent() {
        (parentFragment as? SettingsViewDialogFragment)
            ?.selectMenuItem(SettingsMenuItem.Menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
    }
}
