/*
 * Robolectric tests of the generated data-binding code: which binding class each layout inflates
 * into, how a binding maps views by id, tag and include, how a view binding finds its row views,
 * and when pending bindings run. All the tests share one inflater, taken from a real activity, and
 * an empty DataBindingComponent. Bindings are made either through DataBindingUtil, which goes
 * through the mapper, or by calling a binding's constructor on an already inflated view.
 */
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

/**
 * The Android framework comes from Robolectric, and a plain Application replaces the app's own, so
 * no app start-up code runs before the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    // an activity: the nav hosts (FragmentContainerView) inflate only there
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Inflating through the activity's inflater gives views the activity as their context, which
     * the fragment hosts in some layouts require.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * Binding constructors called directly take a component; this one adds nothing of its own.
     */
    private val component = object : DataBindingComponent {}

    /**
     * No parent is given, so the layout root keeps no layout params from a parent and is not
     * attached anywhere.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    /** Each data-binding layout inflates through DataBinderMapperImpl into the binding class it names. */
    @Test
    fun layoutsFitTheirBindings() {
        // The binding class each layout must produce. Several class names differ from their
        // layout's name, so the assertion checks the class the mapper really builds, not one
        // guessed from the layout's name.
        val bindings: Map<Int, Class<out ViewDataBinding>> = mapOf(
            R.layout.activity_start to FragmentHostBinding::class.java,
            R.layout.custom_fields_labels_popup to CardContainerBinding::class.java,
            R.layout.dialog_fragment_task_connections to TaskSelectBinding::class.java,
            R.layout.dialog_fragment_task_create to CreateTaskModalBinding::class.java,
            R.layout.dialog_fragment_task_executor to ExecutorListBindingImpl::class.java,
            R.layout.dialog_fragment_task_label to TaskLabelsModalBinding::class.java,
            R.layout.dialog_fragment_task_priority to TaskPriorityListBinding::class.java,
            R.layout.dialog_fragment_task_responsible to TaskResponsibleListBinding::class.java,
            R.layout.dialog_fragment_task_stage to TaskStageListBinding::class.java,
            R.layout.dialog_fragment_task_status to TaskStatusSheetBinding::class.java,
            R.layout.fragment_apps to ReportsMenuBinding::class.java,
            R.layout.fragment_content_view_calendar to GetDateCalendarBinding::class.java,
            R.layout.fragment_content_view_matrix to BackButtonTitleBinding::class.java,
            R.layout.fragment_drawer_menu to DrawerMenuBinding::class.java,
            R.layout.fragment_notifications to TitleBinding::class.java,
            R.layout.fragment_user_profile to ProfileTabsBinding::class.java,
            R.layout.fragment_user_profile_calendar to ProgressBinding::class.java,
            R.layout.fragment_user_profile_chart to ProgressBarBinding::class.java,
            R.layout.fragment_user_profile_screenshots to LoadingBinding::class.java,
            R.layout.fragment_user_profile_statisticts to ReportsBinding::class.java,
            R.layout.layout_custom_cost to CustomFieldTextBinding::class.java,
            R.layout.layout_custom_date to CustomDateFieldBinding::class.java,
            R.layout.layout_custom_duration to TaskCustomFieldBindingImpl::class.java,
            R.layout.layout_custom_email to CustomFieldItemBinding::class.java,
            R.layout.layout_custom_link to CustomFieldContainerBindingImpl::class.java,
            R.layout.layout_custom_menu to CustomFieldAddBindingImpl::class.java,
            R.layout.layout_custom_number to CustomFieldTitleBinding::class.java,
            R.layout.layout_custom_text to AddItemFormBinding::class.java,
            R.layout.layout_custom_users to CustomFieldBinding::class.java,
            R.layout.layout_custom_files to CustomFieldTitleBinding3::class.java,
            R.layout.layout_custom_phone_view to CustomFieldsListBinding::class.java,
            R.layout.layout_phone_items to ItemIconTextBinding::class.java,
            R.layout.popup_layout_containder_currency to CardContainerBindingImpl::class.java,
            R.layout.view_popup_link_menu to TextActionCardBinding::class.java,
            R.layout.fragment_global_search to GlobalSearchBinding::class.java,
            R.layout.dialog_fragment_task_deadline to DeadlineDialogBinding::class.java,
        )
        for ((layout, type) in bindings) {
            // The type argument only fixes the static type; the class actually returned is
            // whatever the mapper builds for this layout.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The message is the layout's resource name, so a failure names the layout. assertSame
            // on classes demands the exact class, so a subclass such as an Impl class also fails.
            assertSame(context.resources.getResourceEntryName(layout), type, binding.javaClass)
            // A binding registers itself on its root view, so looking the root up again must give
            // back this same instance and not a new one.
            assertSame(binding, DataBindingUtil.getBinding(binding.root))
        }
    }

    /** Views are found by id and by their binding_N tag, the tags are cleared afterwards, and an included layout gets its own binding. */
    @Test
    fun mapBindingsFindsViewsByIdAndTag() {
        // The layout is inflated plainly, so no binding exists for it until the constructor below
        // maps the views.
        val root = inflate(R.layout.dialog_fragment_task_stage)
        val binding = TaskStageListBinding(component, root)
        // Each binding field must be the very view that carries its id.
        assertSame(root.findViewById<View>(R.id.rv_task_stage_list), binding.recycler)
        assertSame(root.findViewById<View>(R.id.search), binding.searchView)
        // Only the root's tag is asserted here; the tags of inner views are not.
        assertEquals(null, root.tag)

        // This time the layout goes through DataBindingUtil, because the included toolbar's
        // binding is created as part of the outer binding.
        val drawer = DataBindingUtil.inflate<DrawerMenuBinding>(inflater, R.layout.fragment_drawer_menu, null, false)
        // The included layout's root is the view with the include's id, and toolbarBinding must be
        // bound to exactly that view.
        assertSame(drawer.root.findViewById<View>(R.id.drawer_left_menu), drawer.toolbarBinding.root)
    }

    @Test
    fun viewBindingFindsItsViews() {
        // RecyclerView builds a child's layout params through its layout manager, so the parent is
        // given one before a row is inflated against it.
        val binding = TaskItemBinding2.inflateStage(inflater, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        // The binding's generic names map to these ids: secondaryView to cb_select, primaryView to
        // icon and labelView to tv_stage_name.
        assertSame(binding.root.findViewById<View>(R.id.cb_select), binding.secondaryView)
        assertSame(binding.root.findViewById<View>(R.id.icon), binding.primaryView)
        assertSame(binding.root.findViewById<View>(R.id.tv_stage_name), binding.labelView)
    }

    /** Pending bindings run on the main loop, and wait while the lifecycle owner is not started. */
    @Test
    fun pendingBindingsRunOnceTheOwnerStarts() {
        // A freshly constructed binding is dirty, so a first rebind is already waiting.
        val binding = TaskPriorityListBinding(component, inflate(R.layout.dialog_fragment_task_priority))
        assertTrue(binding.hasPendingBindings())
        // The rebind is posted to the main looper, so it only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())

        // A minimal lifecycle owner. createUnsafe skips the main-thread check, so the test can
        // change the owner's state directly.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // CREATED is below STARTED, so the owner counts as not started yet.
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = owner
        // Marks every expression dirty again and asks for another rebind.
        binding.invalidateAll()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper has run, yet the rebind is still pending because the owner has not started.
        assertTrue(binding.hasPendingBindings())
        owner.registry.currentState = Lifecycle.State.STARTED
        // Reaching STARTED runs the held rebind at once: no further idling happens between this
        // state change and the assertion.
        assertFalse(binding.hasPendingBindings())
    }
}
