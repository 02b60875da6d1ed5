/*
 * Shows a layout bound to the shared MainViewModel and TaskViewModel, with a back button that
 * switches the session filter to MyTasks and asks MainActivity to navigate there. Both view models
 * come from the activity scope, so their state is shared with other fragments of the same
 * activity. The binding exists only between onCreateView and onDestroyView, and onViewCreated
 * depends on onCreateView having set it first.
 */
package com.app.shtab.ui.main.tasks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.ButtonActionBinding
import app.session.TaskFilterStateHolder as SessionManager
import com.app.shtab.di.session.injectSessionManager
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ContentViewMatrixFragment : Fragment(), KoinComponent {
    private val mainViewModel: MainViewModel by activityViewModel()
    private val taskViewModel: TaskViewModel by activityViewModel()
    private val sessionTracker: SessionManager by injectSessionManager()
    /**
     * Returning the global Koin instance means any KoinComponent lookups from this fragment
     * resolve from the application-wide container.
     */
    override fun getKoin(): Koin = GlobalContext.get()
    private var binding: ButtonActionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ButtonActionBinding.inflate(inflater, container, false)
        binding!!.mainModel = mainViewModel
        binding!!.matrixModel = taskViewModel
        // Binding to viewLifecycleOwner ties layout observers to the view, so they stop when the
        // view is destroyed even if the fragment instance is kept.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy, and any later binding!! access
        // throws a NullPointerException.
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnBack = binding!!.btnBack
        // Clicks are debounced in the button's lifecycle scope, or in a main scope when it has no owner
        val scope = btnBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // The session filter is changed before MainActivity handles the navigation data, and the
        // cast throws ClassCastException if the host is not MainActivity.
        val moveToMyTasks = debounce(scope) { _: View ->
            sessionTracker.applyFilter(ViewType.MyTasks())
            (activity as MainActivity).handleNavData(MainViewModel.NavData(ViewType.MyTasks()))
        }
        btnBack.setOnClickListener {
            moveToMyTasks(it)
        }
    }
}
