package app.binding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    // an activity: the nav hosts (FragmentContainerView) inflate only there
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(context)
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    /** Each data-binding layout in the build fits the binding class DataBinderMapperImpl names for it. */
    @Test
    fun layoutsFitTheirBindings() {
        val bindings: Map<Int, (View) -> ViewDataBinding> = mapOf(
            R.layout.activity_start to { v -> FragmentHostBinding(component, v) },
            R.layout.custom_fields_labels_popup to { v -> CardContainerBinding(component, v) },
            R.layout.dialog_fragment_task_connections to { v -> TaskSelectBinding(component, v) },
            R.layout.dialog_fragment_task_create to { v -> CreateTaskModalBinding(component, v) },
            R.layout.dialog_fragment_task_executor to { v -> ExecutorListBindingImpl(component, v) },
            R.layout.dialog_fragment_task_label to { v -> TaskLabelsModalBinding(component, v) },
            R.layout.dialog_fragment_task_priority to { v -> TaskPriorityListBinding(component, v) },
            R.layout.dialog_fragment_task_responsible to { v -> TaskResponsibleListBinding(component, v) },
            R.layout.dialog_fragment_task_stage to { v -> TaskStageListBinding(component, v) },
            R.layout.dialog_fragment_task_status to { v -> TaskStatusSheetBinding(component, v) },
            R.layout.fragment_apps to { v -> ReportsMenuBinding(component, v) },
            R.layout.fragment_content_view_calendar to { v -> GetDateCalendarBinding(component, v) },
            R.layout.fragment_content_view_matrix to { v -> BackButtonTitleBinding(component, v) },
            R.layout.fragment_drawer_menu to { v -> DrawerMenuBinding(component, v) },
            R.layout.fragment_notifications to { v -> TitleBinding(component, v) },
            R.layout.fragment_user_profile to { v -> ProfileTabsBinding(component, v) },
            R.layout.fragment_user_profile_calendar to { v -> ProgressBinding(component, v) },
            R.layout.fragment_user_profile_chart to { v -> ProgressBarBinding(component, v) },
            R.layout.fragment_user_profile_screenshots to { v -> LoadingBinding(component, v) },
            R.layout.fragment_user_profile_statisticts to { v -> ReportsBinding(component, v) },
            R.layout.layout_custom_cost to { v -> CustomFieldTextBinding(component, v) },
            R.layout.layout_custom_date to { v -> CustomDateFieldBinding(component, v) },
            R.layout.layout_custom_duration to { v -> TaskCustomFieldBindingImpl(component, v) },
            R.layout.layout_custom_email to { v -> CustomFieldItemBinding(component, v) },
            R.layout.layout_custom_link to { v -> CustomFieldContainerBindingImpl(component, v) },
            R.layout.layout_custom_menu to { v -> CustomFieldAddBindingImpl(component, v) },
            R.layout.layout_custom_number to { v -> CustomFieldTitleBinding(component, v) },
            R.layout.layout_custom_text to { v -> AddItemFormBinding(component, v) },
            R.layout.layout_custom_users to { v -> CustomFieldBinding(component, v) },
            R.layout.layout_custom_files to { v -> CustomFieldTitleBinding3(component, v) },
            R.layout.layout_custom_phone_view to { v -> CustomFieldsListBinding(component, v) },
            R.layout.layout_phone_items to { v -> ItemIconTextBinding(component, arrayOf(v)) },
            R.layout.popup_layout_containder_currency to { v -> CardContainerBindingImpl(component, v) },
            R.layout.view_popup_link_menu to { v -> TextActionCardBinding(component, v) },
            R.layout.fragment_global_search to { v -> GlobalSearchBinding(component, v) },
            R.layout.dialog_fragment_task_deadline to { v -> DeadlineDialogBinding(component, v) },
        )
        for ((layout, bind) in bindings) {
            val root = inflate(layout)
            val binding = bind(root)
            assertSame(context.resources.getResourceEntryName(layout), binding, DataBindingUtil.getBinding(root))
            assertSame(root, binding.root)
        }
    }

    /** Views are found by id and by their binding_N tag, and the tags are cleared afterwards. */
    @Test
    fun mapBindingsFindsViewsByIdAndTag() {
        val root = inflate(R.layout.dialog_fragment_task_stage)
        val binding = TaskStageListBinding(component, root)
        assertSame(root.findViewById<View>(R.id.rv_task_stage_list), binding.recycler)
        assertSame(root.findViewById<View>(R.id.search), binding.searchView)
        assertEquals(null, root.tag)
    }

    @Test
    fun viewBindingFindsItsViews() {
        val binding = TaskItemBinding2.inflateStage(inflater, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        assertSame(binding.root.findViewById<View>(R.id.cb_select), binding.secondaryView)
        assertSame(binding.root.findViewById<View>(R.id.icon), binding.primaryView)
        assertSame(binding.root.findViewById<View>(R.id.tv_stage_name), binding.labelView)
    }

    /** Pending bindings run on the main loop, and wait while the lifecycle owner is not started. */
    @Test
    fun pendingBindingsRunOnceTheOwnerStarts() {
        val binding = TaskPriorityListBinding(component, inflate(R.layout.dialog_fragment_task_priority))
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = owner
        binding.invalidateAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.hasPendingBindings())
        owner.registry.currentState = Lifecycle.State.STARTED
        assertFalse(binding.hasPendingBindings())
    }
}
