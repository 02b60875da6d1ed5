/*
 * Base class for task-content screens: in onViewCreated it registers itself as the click listener
 * of the header that each subclass supplies through getHeader. It then turns those header
 * callbacks into a drawer selection on the activity-scoped MainViewModel, or into
 * navigation-controller moves to settings, filters or task details. Koin lookups made through this
 * class go to the global Koin context, which also supplies the team session used to build the
 * filters arguments.
 */
package com.app.shtab.ui.main.tasks

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import taskdetails.TaskInfoFragmentArgs
import header.ContentClickListener
import app.model.status.Subtask
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.enums.MenuDrawerItem
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.ui.main.tasks.header.ContentHeader
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.session.SessionState

abstract class ContentFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    ContentClickListener,
    KoinComponent {

    /**
     * Must return a header that can be used by the time onViewCreated runs, because that is where
     * the click listener is attached.
     */
    abstract fun getHeader(): ContentHeader

    /**
     * Points KoinComponent lookups, such as the session injection below, at the globally started
     * Koin container.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Activity-scoped, so fragments under the same activity share this instance and a drawer
     * selection made here reaches the activity.
     */
    protected val mainViewModel: MainViewModel by activityViewModel()

    protected val teamSession: SessionState by injectSession()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        getHeader().setClickListener(this)
    }

    override fun openFolders() {
        mainViewModel.selectDrawerItem(MenuDrawerItem.FOLDERS)
    }

    override fun openSettings() {
        findNavController().navigate(R.id.SettingsFragment)
    }

    override fun openFilters() {
        // Sends the current team id under the key "teamId", which the filters destination has to
        // read under that same key.
        findNavController().navigate(R.id.FiltersFragment,
            Bundle().apply { putInt("teamId", teamSession.getCurrentTeamId()) })
    }

    /**
     * The team id comes from the caller rather than from teamSession, so the caller chooses which
     * team the task is opened under.
     */
    fun openTaskInfo(task: Subtask, teamId: Int) {
        findNavController().navigate(R.id.TaskInfoFragment,
            TaskInfoFragmentArgs(task.id, teamId).toBundle())
    }

}
