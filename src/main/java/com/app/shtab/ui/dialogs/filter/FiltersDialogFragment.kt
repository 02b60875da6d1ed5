/*
 * Shows a bottom sheet of filter rows. Tapping a row that is not expandable builds a selectable
 * list adapter for that filter type and slides in a container holding the list and an optional
 * search field. Every tap also asks FilterViewModel to load data for the type. Loaded results come
 * back through filterViewModel.useCase.results and go either to one of the three date rows or to
 * the list that is open. Picks are kept in a local FilterDialogState that starts from the use
 * case's state, each row's counter shows how many items are picked for it, and on dismiss the
 * local state is written back when its teamId is not -1. onCreateDialog has to fill filterItems
 * before rows are bound and counters set, and onDestroyView empties the map and the binding again.
 */
package com.app.shtab.ui.dialogs.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.Filterable
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.DialogCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.ui.main.tasks.adapters.SelectableType
import com.app.shtab.ui.main.team.adapters.MemberListAdapter
import com.app.shtab.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.binding.FiltersDialogBinding
import filterdialog.CounterItem as BaseFilterItem
import filterdialog.DatePickerFilterItem as DatePickerItem
import filterdialog.ExpandableFilterItem as ExpandableItem
import com.app.shtab.ui.dialogs.filter.FiltersDialogFragment.ItemClickListener as FilterChangeListener
import filterdialog.FilterItemBindable as FilterItem
import filterdialog.FilterItemListener
import com.app.shtab.ui.dialogs.filter.DeadlineAdapter as DeadlineFilterAdapter
import app.ui.filter.FiltersDialogFragmentArgs
import app.ui.filter.FiltersSearchListener
import app.ui.filter.BottomSheetCancelListener
import app.ui.filter.BottomSheetShowListener
import app.ui.filter.CalendarClickListener
import app.ui.filter.DateSelectionListener
import app.ui.filter.ShowSearchViewRunnable
import app.ui.filter.SlideTransitionRunnable
import app.ui.filter.ViewItemCancelListener
import app.ui.filter.ViewTypeAdapter
import app.ui.filter.DataSourceAdapter
import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.ContentTypeListAdapter
import app.ui.adapters.ValueSource as SelectableItem
import app.ui.adapters.TaskCardTypeListAdapter
import app.ui.adapters.TaskFinalizerListAdapter
import app.ui.adapters.TaskLabelListAdapter
import app.ui.adapters.TaskPriorityListAdapter
import app.ui.adapters.TaskStageListAdapter
import app.ui.adapters.TaskStatusListAdapter
import app.filter.items.DatePickerAdapterItem
import app.session.SessionState
import app.ui.InsetItemDecoration
import ui.WindowUtils
import dev.chrisbanes.insetter.applyInsetter
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * Gets its view model from the parent fragment and its view type from the session, and holds the
 * dialog's own UI state: the binding, the open adapter and the map of rows.
 */
class FiltersDialogFragment : BottomSheetDialogFragment(), KoinComponent {

    private val navArgs: FiltersDialogFragmentArgs by navArgs()
    private val viewTypeModel: SessionState by injectSession()

    /**
     * Set in onCreateDialog and nulled in onDestroyView. Every use goes through !!, so any
     * callback that runs after the view is gone throws.
     */
    var binding: FiltersDialogBinding? = null
    /**
     * The adapter of the list that is open, or null when no list is shown. Results for types other
     * than the date types are delivered only to this adapter.
     */
    private var currentAdapter: BaseSelectableListAdapter<SelectableItem<*>, out RecyclerView.ViewHolder>? = null
    /**
     * Scoped to the parent fragment, so the use case and its state outlive this dialog.
     */
    private val filterViewModel: FilterViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Uses the shared state's selections when its teamId is set, and otherwise starts empty with
     * the team from the navigation args. For example, shared teamId 5 with picks under two types
     * gives a state for team 5 that holds both types; shared teamId -1 gives an empty state for
     * navArgs.teamId. The shared state is only replaced in onDismiss.
     */
    val filterState: FilterDialogState by lazy {
        val filterDialogState = filterViewModel.useCase.state.value
        if (filterDialogState.teamId != -1) {
            FilterDialogState(filterDialogState.teamId).apply {
                selections.putAll(filterDialogState.selections)
            }
        } else {
            FilterDialogState(navArgs.teamId)
        }
    }

    private val filterListener = object : FilterChangeListener {
        override fun onFilterClicked(item: FilterType) {
            // Expandable rows show their items inline, so for them no list is built and only
            // applyFilter below runs.
            if (filterItems[item] !is ExpandableItem) {
                currentAdapter = createAdapter(item)
                binding!!.apply {
                    // The search field is offered only when the new adapter can filter itself.
                    searchView.visibility = if (currentAdapter is Filterable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Each query both filters the rows already loaded and asks the view model
                    // again with the query, so server-side and local filtering happen together.
                    searchView.setSearchCallback {
                        (currentAdapter as? Filterable)?.filter?.filter(it)
                        applyFilter(item, it)
                    }
                    recyclerview.apply {
                        // All decorations are removed first, so opening lists one after another
                        // doesn't stack insets.
                        while (itemDecorationCount > 0) {
                            removeItemDecoration(getItemDecorationAt(0))
                        }
                        // Only these adapter classes get a 6 dp inset; any other adapter is shown
                        // without one.
                        if (currentAdapter is TaskStatusListAdapter ||
                            currentAdapter is TaskLabelListAdapter ||
                            currentAdapter is TaskFinalizerListAdapter ||
                            currentAdapter is TaskPriorityListAdapter ||
                            currentAdapter is TaskStageListAdapter ||
                            currentAdapter is ContentTypeListAdapter ||
                            currentAdapter is TaskCardTypeListAdapter ||
                            currentAdapter is DataSourceAdapter ||
                            currentAdapter is ViewTypeAdapter ||
                            currentAdapter is MemberListAdapter
                        ) {
                            addItemDecoration(InsetItemDecoration(ViewUtils.dpToPx(6)))
                        }
                    }
                    recyclerview.adapter = currentAdapter
                }
                setSearchVisible(true)
            }
            // Runs for every type, expandable or not, with no query, so the title, the collapsing
            // of other rows and the first data request always happen on a tap.
            applyFilter(item, null)
        }

        override fun onQueryChanged(item: FilterType, query: String?) {
            applyFilter(item, query)
        }

        // Stores the new picks in the local state and sets the row counter to their count. The
        // cast expects every registered row to be a counter item.
        override fun onItemsSelected(item: FilterType, items: List<SelectableItem<*>>) {
            filterState.setSelected(item, items)
            (filterItems[item] as BaseFilterItem).setCounter(items.size)
        }
    }

    /**
     * System back dismisses the whole sheet; the header's back button is what closes only the open
     * list.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    /**
     * Maps each filter type to its row view. It is filled in onCreateDialog and cleared in
     * onDestroyView, and SEARCH never gets an entry.
     */
    private val filterItems = mutableMapOf<FilterType, FilterItem>()

    /**
     * Builds the list adapter for a type, wires its selection callback to onItemsSelected and
     * seeds it with the picks saved for that type. It must not be called with SEARCH.
     */
    private fun createAdapter(f: FilterType): BaseSelectableListAdapter<SelectableItem<*>, out RecyclerView.ViewHolder> =
        when (f) {
            // The three date types share one adapter. Its second callback opens a date range
            // picker that starts weeks on Monday and only allows dates before today.
            FilterType.DATE_COMPLITION, FilterType.DATE_CREATION, FilterType.DEADLINE ->
                DeadlineFilterAdapter(
                    {
                        filterListener.onItemsSelected(f, it)
                    },
                    { currentDatePickerItem ->
                        MaterialDatePicker.todayInUtcMilliseconds().let { todayInMillis ->
                            val constraintsBuilder = CalendarConstraints.Builder()
                                .setFirstDayOfWeek(Calendar.MONDAY)
                                .setValidator(DateValidatorPointBackward.before(todayInMillis))
                            val builder = MaterialDatePicker.Builder.dateRangePicker()
                                .apply {
                                    setCalendarConstraints(constraintsBuilder.build())
                                    setTheme(R.style.App_DatePicker)
                                }
                            val currentDateRangeItem = filterItems[f] as DatePickerItem
                            // An existing range is preselected and its item is removed from the
                            // row, and a positive click adds a new item with the chosen range.
                            // Cancelling or pressing the negative button goes to the row through
                            // the listener classes.
                            currentDatePickerItem.dateRange?.let { (startDate, endDate) ->
                                builder.setSelection(androidx.core.util.Pair(startDate, endDate))
                                currentDateRangeItem.removeDatePickerItem()
                            }
                            val picker = builder.build().apply {
                                addOnPositiveButtonClickListener(
                                    DateSelectionListener { selection ->
                                        val datePickerItem =
                                            DatePickerAdapterItem(dateRange = Pair(selection.first, selection.second))
                                        currentDateRangeItem.updateDatePicker(datePickerItem)
                                    }
                                )
                                addOnCancelListener(ViewItemCancelListener(currentDateRangeItem))
                                addOnNegativeButtonClickListener(
                                    CalendarClickListener(0, currentDateRangeItem)
                                )
                            }
                            // Shown on the child fragment manager, so the picker belongs to this
                            // dialog.
                            picker.show(childFragmentManager, "CALENDAR_SELECTION_TAG")
                        }
                    }
                )

            // Estimate, creator, responsible and executor all list members with the same adapter
            // class.
            FilterType.ESTIMATE, FilterType.CREATOR, FilterType.RESPONSIBLE, FilterType.EXECUTOR ->
                MemberListAdapter { filterListener.onItemsSelected(f, it) }

            FilterType.LABELS -> TaskLabelListAdapter { filterListener.onItemsSelected(f, it) }
            FilterType.CARD_TYPE ->
                TaskCardTypeListAdapter { filterListener.onItemsSelected(f, it) }
                    .apply {
                        checkable = true
                    }

            FilterType.STAGE -> TaskStageListAdapter({ filterListener.onItemsSelected(f, it) }, true)
            FilterType.STATUS -> TaskStatusListAdapter({ filterListener.onItemsSelected(f, it) }, true)
            FilterType.PRIORITY -> TaskPriorityListAdapter({ filterListener.onItemsSelected(f, it) }, SelectableType.MULTIPLE)
            // This adapter reports one item at a time, which is wrapped in a list, so the counter
            // reads 1 after a pick.
            FilterType.FINALIZING -> TaskFinalizerListAdapter { filterListener.onItemsSelected(f, listOf(it)) }
            FilterType.CONTENT -> ContentTypeListAdapter { filterListener.onItemsSelected(f, it) }
            FilterType.DATASOURCE -> DataSourceAdapter { filterListener.onItemsSelected(f, it) }
            FilterType.VIEW_TYPE -> ViewTypeAdapter { filterListener.onItemsSelected(f, it) }
            FilterType.SEARCH -> throw Exception("unsupported adapter")
        }.let { it as BaseSelectableListAdapter<SelectableItem<*>, out RecyclerView.ViewHolder> }.apply {
            selectedItems.addAll(filterState.getSelected(f))
        }

    /**
     * Reads the current value of the session's flow at each access; nothing here observes later
     * changes.
     */
    private val viewType: ViewType
        get() = viewTypeModel
            .viewTypeFlow
            .value

    /**
     * Sets the header title, collapses every other expandable row and starts the load for the
     * type. The data arrives later through the results collected in onCreateDialog.
     */
    private fun applyFilter(type: FilterType, s: String?) {
        binding!!.header.tvContainerTitle.setText(type.titleRes)
        filterItems
            .filter { (key, _) -> key != type }
            .filter { (_, item) -> item is ExpandableItem }
            .forEach { (_, item) -> (item as ExpandableItem).collapse() }
        when (type) {
            FilterType.DATE_CREATION -> {
                filterViewModel.getDateCreationList()
            }
            FilterType.DATE_COMPLITION -> {
                filterViewModel.getDateCompletionList()
            }
            FilterType.DEADLINE -> {
                filterViewModel.getDeadlineList()
            }
            // Only the member types and CARD_TYPE pass the search query on; all other types ignore
            // it.
            FilterType.ESTIMATE, FilterType.CREATOR, FilterType.RESPONSIBLE, FilterType.EXECUTOR -> {
                filterViewModel.loadUsers(type, s)
            }
            FilterType.LABELS -> {
                // Labels, stages and statuses are loaded for the current view type.
                val currentViewType = viewType
                filterViewModel.getLabelList(currentViewType, type)
            }
            FilterType.CARD_TYPE -> {
                filterViewModel.getCardTypeList(s, type)
            }
            FilterType.STAGE -> {
                val currentViewType = viewType
                filterViewModel.getStageList(currentViewType, type)
            }
            FilterType.STATUS -> {
                val currentViewType = viewType
                filterViewModel.getStatusList(currentViewType, type)
            }
            FilterType.PRIORITY -> {
                filterViewModel.getPriorityList()
            }
            FilterType.FINALIZING -> {
                filterViewModel.getFinalizingList()
            }
            FilterType.CONTENT -> {
                filterViewModel.getContentList()
            }
            FilterType.DATASOURCE -> {
                filterViewModel.getDatasourceList()
            }
            FilterType.VIEW_TYPE -> {
                filterViewModel.getViewTypeList()
            }

            FilterType.SEARCH -> Unit
        }
    }

    /**
     * Hiding first clears the search text, focus and keyboard. Both directions then slide the
     * container from the end over 300 ms.
     */
    private fun setSearchVisible(visible: Boolean) {
        if (visible.not()) {
            with(binding!!) {
                (searchView.binding.input as EditText).setText("")
                (searchView.binding.input as EditText).clearFocus()
                ViewUtils.hideKeyboard(searchView.context, searchView)
            }
        }
        Slide(Gravity.END).apply {
            duration = 300
            addTarget(binding!!.container)
            interpolator = LinearInterpolator()
            addListener(object : Transition.TransitionListener {
                override fun onTransitionCancel(transition: Transition) {}
                // After showing, the list height is set to container minus header minus search
                // field. For a container of 1200 px, a header of 150 and a field of 100, that
                // gives 950 px. The sizes are read only once the slide has ended and the views
                // have been measured.
                override fun onTransitionEnd(transition: Transition) {
                    if (visible) {
                        // Let the list fill the container below the header and the search field
                        with(binding!!.recyclerview) {
                            val lp = layoutParams as ConstraintLayout.LayoutParams
                            val headerHeight = binding!!.header.root.measuredHeight
                            val footerHeight = binding!!.searchView.measuredHeight
                            val parentHeight = binding!!.container.measuredHeight
                            lp.height = parentHeight - headerHeight - footerHeight
                            layoutParams = lp
                        }
                        binding!!.recyclerview.requestLayout()
                    }
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionStart(transition: Transition) {}
            })
            // The transition has to start before the visibility change below so that the change is
            // animated.
            TransitionManager.beginDelayedTransition(binding!!.clRoot, this)
        }
        binding!!.container.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding!!.clRoot.post(SlideTransitionRunnable(this, visible))
    }

    /**
     * The binding and all wiring are built here on the dialog's content view rather than in
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setCancelable(true)
            setOnCancelListener(BottomSheetCancelListener(this))
            window?.let(WindowUtils::setup)

            setContentView(R.layout.dialog_fragment_filters)
            binding = FiltersDialogBinding.bind(DialogCompat.requireViewById(this, R.id.cl_root))

            // The top search view starts expanded without focus, and a runnable follows 100 ms
            // later.
            binding!!.search.apply {
                isActivated = true
                onActionViewExpanded()
                clearFocus()
                postDelayed(ShowSearchViewRunnable(this), 100)
            }

            setOnShowListener(BottomSheetShowListener())

            binding!!.apply {
                // Restores the earlier search query when the first SEARCH pick holds a String.
                val searchStateQuery =
                    filterState.getSelected(FilterType.SEARCH).firstOrNull()?.value as? String
                if (searchStateQuery != null) {
                    search.setQuery(searchStateQuery, false)
                }
                search.setOnQueryTextListener(FiltersSearchListener(this@FiltersDialogFragment))
            }

            binding!!.root.applyInsetter {
                type(navigationBars = true) {
                    padding(bottom = true)
                }
            }
            binding!!.apply {
                // Debounced click handlers bound to the view's lifecycle scope
                val saveScope = tvSave.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                val onSaveClick = ViewUtils.debounce(saveScope) {
                    // Saving is just dismissing; onDismiss is where the state is written back.
                    this@FiltersDialogFragment.dismiss()
                }
                tvSave.setOnClickListener { onSaveClick(it) }

                val resetScope = tvResetFilter.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                val onResetClick = ViewUtils.debounce(resetScope) {
                    // Reset clears the shared copy of the selections, the search query, every
                    // counter, the open list and the deadline, creation and completion date lists.
                    filterState.selections.clear()

                    // Passing null with submit false empties the field without sending a query.
                    binding!!.search.setQuery(null, false)
                    filterItems.forEach {
                        (it.value as BaseFilterItem).setCounter(0)
                    }

                    // Clears the marks in the open list, if one is open, so the view matches the
                    // emptied state.
                    with(currentAdapter) {
                        this?.let {
                            it.selectedItems.clear()
                            it.notifyDataSetChanged()
                        }
                    }
                    with(binding!!.itemDeadline.getAdapter()) {
                        this?.let {
                            it.selectedItems.clear()
                            it.notifyDataSetChanged()
                            it.notifyDataSetChanged()
                        }
                    }
                    with(binding!!.itemDateCompleted.getAdapter()) {
                        this?.let {
                            it.selectedItems.clear()
                            it.notifyDataSetChanged()
                        }
                    }
                    with(binding!!.itemDateCreation.getAdapter()) {
                        this?.let {
                            it.selectedItems.clear()
                            it.notifyDataSetChanged()
                            it.notifyDataSetChanged()
                        }
                    }
                }
                tvResetFilter.setOnClickListener { onResetClick(it) }
                // The header's own reset is hidden; this sheet uses tvResetFilter.
                header.tvReset.visibility = View.GONE
            }
            // Registers every row under its type. VIEW_TYPE and DATASOURCE below are registered
            // and bound even when their rows are hidden.
            filterItems[FilterType.DEADLINE] = binding!!.itemDeadline
            filterItems[FilterType.DATE_CREATION] = binding!!.itemDateCreation
            filterItems[FilterType.CREATOR] = binding!!.itemCreator
            filterItems[FilterType.STATUS] = binding!!.itemStatus
            filterItems[FilterType.ESTIMATE] = binding!!.itemEstimate
            filterItems[FilterType.EXECUTOR] = binding!!.itemExecutor
            filterItems[FilterType.RESPONSIBLE] = binding!!.itemResponsible
            filterItems[FilterType.LABELS] = binding!!.itemLabel
            filterItems[FilterType.FINALIZING] = binding!!.itemFinalizing
            filterItems[FilterType.CARD_TYPE] = binding!!.itemCardType
            filterItems[FilterType.STAGE] = binding!!.itemStage
            filterItems[FilterType.CONTENT] = binding!!.itemContent
            filterItems[FilterType.PRIORITY] = binding!!.itemPriority
            filterItems[FilterType.DATE_COMPLITION] = binding!!.itemDateCompleted

            // The view type row shows only for MyTasks and AllInOne; the datasource row shows only
            // for MyTasks.
            binding!!.itemViewType.apply {
                visibility = when (viewType) {
                    is ViewType.MyTasks -> View.VISIBLE
                    is ViewType.AllInOne -> View.VISIBLE
                    else -> View.GONE
                }
            }
            filterItems[FilterType.VIEW_TYPE] = binding!!.itemViewType
            binding!!.itemDatasource.apply {
                visibility = when (viewType) {
                    is ViewType.MyTasks -> View.VISIBLE
                    else -> View.GONE
                }
            }
            filterItems[FilterType.DATASOURCE] = binding!!.itemDatasource

            // The date rows get their adapters at once, since they list items inline instead of in
            // the sliding list.
            binding!!.itemDeadline.apply {
                setAdapter(createAdapter(FilterType.DEADLINE) as DeadlineFilterAdapter)
            }
            binding!!.itemDateCreation.apply {
                setAdapter(createAdapter(FilterType.DATE_CREATION) as DeadlineFilterAdapter)
            }
            binding!!.itemDateCompleted.apply {
                setAdapter(createAdapter(FilterType.DATE_COMPLITION) as DeadlineFilterAdapter)
            }

            // Binding has to follow registration, because only rows in the map receive the type
            // and the listener.
            filterItems.forEach { item ->
                item.value.bind(item.key, filterListener)
            }

            val backScope = binding!!.header.tvBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            // Closes the open list: detaching the adapter and nulling currentAdapter makes later
            // results for it be dropped. The search callback is removed before the container
            // slides out.
            val onBackClick = ViewUtils.debounce(backScope) {
                with(binding!!) {
                    recyclerview.adapter = null
                    currentAdapter = null
                    searchView.searchCallback = null
                    setSearchVisible(false)
                }
            }
            binding!!.header.tvBack.setOnClickListener { onBackClick(it) }

            // Collects in the fragment's lifecycleScope. Date types go to their rows, and
            // everything else goes to the open adapter or is ignored when none is open.
            this@FiltersDialogFragment.lifecycleScope.launch {
                filterViewModel.useCase.results
                    .collect { (type, value) ->
                        when (type) {
                            FilterType.DEADLINE -> {
                                binding!!.itemDeadline.setItems(value)
                            }
                            FilterType.DATE_COMPLITION -> {
                                binding!!.itemDateCompleted.setItems(value)
                            }
                            FilterType.DATE_CREATION -> {
                                binding!!.itemDateCreation.setItems(value)
                            }
                            else -> {
                                currentAdapter?.setItems(value)
                            }
                        }
                    }
            }

            // Initial counters come from the restored picks, and a type with no entry shows 0.
            filterItems.forEach { (type, item) ->
                val countOfSelectedFilters =
                    filterState.selections[type]?.size ?: 0
                (item as BaseFilterItem).setCounter(countOfSelectedFilters)
            }
        }

    /**
     * After this, any pending callback that reaches binding!! throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        filterItems.clear()
        binding = null
    }

    /**
     * Writes the local state back to the shared use case state only when it has a team. With
     * teamId -1, nothing picked in this session is kept.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (filterState.teamId != -1) {
            val state = filterState
            filterViewModel.useCase.state.update { state }
        }
        super.onDismiss(dialog)
    }

    /** What the filter rows and the open list tell the dialog. */
    interface ItemClickListener : FilterItemListener {
        /**
         * Reports the full current picks for a filter type.
         */
        fun onItemsSelected(item: FilterType, items: List<SelectableItem<*>>)
    }

    /**
     * Ties the back callback to the view's lifecycle so it is removed along with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }
}
