/*
 * Shows a dialog that collects a task name plus a datasource, task type, status or column value,
 * and asks the view model to create the task. onViewCreated picks one of three modes: a subtask
 * under task, an AllInOne or MyTasks view, or a SavedView, based on task and the session's view
 * type. Coroutines on lifecycleScope then fill the spinners. Spinner listeners and the create
 * click share mutable fields (datasourceId, typeId, parentId, viewId, selectedDataSource,
 * selectedStatus), and the create click reads them all to build the request map. Openers must set
 * task, loader and the callbacks before the view is created, because onViewCreated reads them
 * once.
 */
package com.app.shtab.ui.dialogs.taskcreate

import com.app.shtab.usecase.TaskLoadUseCase
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import app.binding.ProfileFormBaseBinding
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.google.android.material.textfield.TextInputEditText
import app.datasource.DataSourceModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.model.status.BaseStatusModel
import app.model.status.EmptyStatusModel
import app.model.status.Subtask
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.session.SessionState
import app.model2.TaskTypeModel
import app.ui.adapters.ValueSource
import viewmodel.TaskCreateViewModel

class TaskCreateDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_task_create), KoinComponent {

    /**
     * Set in onCreateView and cleared in onDestroy; every binding!! access below assumes the view
     * exists at that moment.
     */
    var binding: ProfileFormBaseBinding? = null
    val viewModel: TaskCreateViewModel by viewModel()
    /**
     * The column value sent under its own type key on create; while it is non-null, the status
     * picker and the "status" key are skipped.
     */
    var extraParam: ValueSource<*>? = null
    var task: Subtask? = null

    /**
     * Backing callback behind onTaskCreated and onCreated; the default no-op means creating
     * without an opener's callback only dismisses.
     */
    var _onTaskCreated: (TaskModel) -> Unit = {}
    /**
     * Backing callback behind onCancelled and onCancel, run just before the dialog dismisses on
     * cancel.
     */
    var _onCancelled: () -> Unit = {}

    /** The names the dialog's openers set its callbacks, its column's value and its parent task under. */
    var onTaskCreated: (TaskModel) -> Unit by this::_onTaskCreated
    var onCreated: (TaskModel) -> Unit by this::_onTaskCreated
    var onCancelled: () -> Unit by this::_onCancelled
    var onCancel: () -> Unit by this::_onCancelled
    /**
     * Setting loader also copies its filterAdapterItem into extraParam, and setting it to null
     * clears extraParam as well.
     */
    var loader: TaskLoadUseCase? = null
        set(value) { field = value; extraParam = value?.filterAdapterItem }
    /**
     * Shares storage with task, so a parent set under either name switches the dialog to subtask
     * mode.
     */
    var parentTask: Subtask? by this::task
    var dataSourceItems: ArrayList<DataSourceModel> = arrayListOf()
    var taskTypeItems: ArrayList<TaskTypeModel> = arrayListOf()
    /**
     * Holds the task type picked in the third spinner; the create click copies its id into typeId.
     */
    var selectedDataSource: TaskTypeModel? = null
    /**
     * Status picked in the second spinner; position 0 is always EmptyStatusModel.INSTANCE.
     */
    var selectedStatus: BaseStatusModel? = null

    /**
     * These four ids come from the parent task, the saved view or the create click, and are read
     * when the request map is built.
     */
    var datasourceId: Int? = null
    var typeId: Int? = null
    var parentId: Int? = null
    var viewId: Int? = null

    /**
     * Starts empty, and the collector in initStatusList ignores empty lists, so no status adapter
     * is built before the first successful fetch.
     */
    val statusFlow = MutableStateFlow<List<BaseStatusModel>>(emptyList())

    /**
     * Resolves Koin from the global context instead of a scoped one.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    private val session: SessionState by injectSession()

    /**
     * Read once on first access, so a team switch after that is not seen by this dialog.
     */
    val teamId: Int by lazy {
        session.currentTeamId
    }

    /**
     * Starts two coroutines: one fetches statuses for the current team, view type and
     * datasourceId, and the other rebuilds the spinner adapter from statusFlow. On success
     * EmptyStatusModel is prepended, so a server list [A, B] becomes [Empty, A, B], and picking
     * position 2 selects B.
     */
    fun initStatusList() {

        lifecycleScope.launch {
            binding!!.secondSpinner.isEnabled = false
            val response = viewModel.fetchStatusList(teamId, session.viewTypeFlow.value, datasourceId)
            if (response.isSuccess) {
                val list = arrayListOf<BaseStatusModel>()
                list.add(EmptyStatusModel.INSTANCE)
                list.addAll(response.getDataOrThrow())
                statusFlow.value = list
                binding!!.secondSpinner.isEnabled = true
            }
            // On any failure the spinner is re-enabled so the user can still go on; showError also
            // hides the progress bar.
            if (response.isError || response.isForbidden || response.isBadRequest) {
                binding!!.secondSpinner.isEnabled = true
                response.message?.let {
                    showError(it)
                }
            }
        }

        lifecycleScope.launch {
            // Runs for each new non-empty list and replaces the whole adapter instead of updating
            // the old one.
            statusFlow.filter { it.isNotEmpty() }.collect { items ->
                binding!!.progressBar.isGone = true
                val adapter = StatusAdapter(requireContext(), R.layout.item_task_status, R.id.tv_status_name)
                adapter.setDropDownViewResource(R.layout.item_task_status)
                adapter.addAll(items)
                binding!!.secondSpinner.adapter = adapter
            }
        }
        binding!!.llStatus.isVisible = true
        binding!!.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions index statusFlow.value, which matches the adapter's items; getOrNull
                // yields null if the position is past the list.
                selectedStatus = statusFlow.value.getOrNull(position)
                binding!!.llStatus.isVisible = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Tying the binding to viewLifecycleOwner lets layout bindings observe data only while the
        // view lives.
        binding = ProfileFormBaseBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    /**
     * Drops the binding reference once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // errorText gets the create-task string for a top-level task and the add-subtask string
        // when a parent is set.
        if (task == null) {
            binding!!.errorText.setText(R.string.title_create_task_dialog)
        } else {
            binding!!.errorText.setText(R.string.task_detail_add_new_subtask)
        }
        // The status picker is only used when no column value is preset.
        if (extraParam == null) {
            initStatusList()
        }

        // In subtask mode the datasource and type are inherited from the parent, and parentId
        // alone decides whether create may proceed.
        task?.let {
            datasourceId = it.datasource
            typeId = it.typeId
            parentId = it.id
        } ?: run {
            when (val viewType = session.viewTypeFlow.value) {

                is ViewType.AllInOne, is ViewType.MyTasks -> {

                    // The user picks a datasource in the first spinner; its selection is handled
                    // by TaskCreateItemSelectedListener.
                    binding!!.llDatasource.isVisible = true
                    binding!!.llTaskType.isGone = true

                    val currentTeamId = session.currentTeamId
                    binding!!.progressBar.isVisible = true
                    // Load datasources and populate the first spinner
                    lifecycleScope.launch {
                        val datasourcesResponse = viewModel.getDatasourceList(currentTeamId)
                        if (datasourcesResponse.isSuccess) {
                            binding!!.progressBar.isVisible = false
                            // The adapter shows getDataSourceName for each item in dataSourceItems
                            // order, so spinner positions match list indexes.
                            dataSourceItems = ArrayList(datasourcesResponse.getDataOrThrow().resultsSafe)
                            val dataSourceAdapter = ArrayAdapter(
                                requireContext(), R.layout.item_simple_spinner, dataSourceItems.map { it.getDataSourceName() })
                            dataSourceAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
                            binding!!.firstSpinner.adapter = dataSourceAdapter
                        }
                        if (datasourcesResponse.isError || datasourcesResponse.isForbidden || datasourcesResponse.isBadRequest) {
                            datasourcesResponse.message?.let {
                                showError(it)
                            }
                        }
                    }
                    binding!!.llDatasource.isVisible = true

                    binding!!.firstSpinner.onItemSelectedListener =
                        TaskCreateItemSelectedListener(this@TaskCreateDialogFragment)
                }

                is ViewType.SavedView -> {
                    // The net effect of these three lines is a hidden task-type row, which is
                    // shown again below only when extraParam is null.
                    binding!!.llDatasource.isGone = true
                    binding!!.llTaskType.isVisible = extraParam == null
                    binding!!.llTaskType.isGone = true
                    // The datasource, view and default type come from the saved view, so an
                    // untouched form can still be submitted.
                    datasourceId = viewType.groupId
                    viewId = viewType.viewId
                    typeId = viewType.source.default_task_type.id

                    if (extraParam == null) {
                        binding!!.llTaskType.isVisible = true

                        val currentTeamId = teamId
                        binding!!.progressBar.isVisible = true
                        lifecycleScope.launch {
                            binding!!.thirdSpinner.isEnabled = false
                            val taskTypesResponse = viewModel.getTaskTypeList(currentTeamId, viewType.viewId)
                            if (taskTypesResponse.isSuccess) {
                                val response = taskTypesResponse.getDataOrThrow()
                                binding!!.progressBar.isVisible = false
                                taskTypeItems = ArrayList(response.resultsSafe)
                                // Populate the third spinner with the task types
                                val taskTypeAdapter = ArrayAdapter(
                                    requireContext(), R.layout.item_simple_spinner, taskTypeItems.map { it.name })
                                taskTypeAdapter.setDropDownViewResource(
                                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
                                // indexOfFirst returns -1 when the default type is missing, and
                                // coerceAtLeast then selects the first entry instead.
                                binding!!.thirdSpinner.adapter = taskTypeAdapter
                                // Opens on the view's default type, so an untouched spinner still sends it.
                                binding!!.thirdSpinner.setSelection(taskTypeItems
                                    .indexOfFirst { it.id == viewType.source.default_task_type.id }.coerceAtLeast(0))
                            }
                            if (taskTypesResponse.isError || taskTypesResponse.isForbidden || taskTypesResponse.isBadRequest) {
                                taskTypesResponse.message?.let {
                                    showError(it)
                                }
                            }
                            // Re-enabled whatever the outcome, so a failed load leaves an empty
                            // but usable spinner.
                            binding!!.thirdSpinner.isEnabled = true
                        }
                    }
                }
            }
        }
        val taskNameWatcher = TaskNameWatcher(binding!!.teTaskName, this)
        binding!!.teTaskName.addTextChangedListener(taskNameWatcher)

        // Handle save button click
        val btnCreate = binding!!.btnCreate
        // Uses the button's view-tree lifecycle scope when it is attached and falls back to
        // MainScope otherwise; the click body is wrapped by debounce with that scope.
        val createScope = btnCreate.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onCreateClick = debounce(createScope) {

            // Subtask mode needs only parentId. AllInOne and MyTasks take typeId from the chosen
            // task type and need both ids. SavedView re-reads the view and falls back to its
            // default type id.
            val canCreateTask = task?.let {
                parentId != null
            } ?: run {
                when (val viewType = session.viewTypeFlow.value) {
                    is ViewType.AllInOne, is ViewType.MyTasks -> {
                        this.typeId = selectedDataSource?.id
                        typeId != null && datasourceId != null
                    }

                    is ViewType.SavedView -> {
                        this.datasourceId = viewType.groupId
                        this.viewId = viewType.viewId
                        this.typeId = selectedDataSource?.id ?: viewType.source.default_task_type.id
                        datasourceId != null && viewId != null
                    }
                }
            }

            // An empty name or a failed check returns without any message, so the dialog stays
            // open.
            if (binding!!.teTaskName.text.isNullOrEmpty() || !canCreateTask) return@debounce
            // "name", "datasource" and "type" are always put, even when null; "parent" and "view"
            // are added only when set.
            val params = mutableMapOf<String, Any?>().apply {
                put("name", binding!!.teTaskName.text.toString())
                put("datasource", datasourceId)
                put("type", typeId)
                if (parentId != null) {
                    put("parent", parentId)
                }
                if (viewId != null) {
                    put("view", viewId)
                }
                extraParam?.let {
                    // A column value equal to DEFAULT_VALUE is sent as null, so a value of 0 maps
                    // the key to null and a value of 5 sends 5.
                    put(it.type, if (it.value == DEFAULT_VALUE) null else it.value)
                }
                if (parentId == null && extraParam == null) {
                    // Only top-level tasks without a column value send a status; no selection or a
                    // status value of 0 is sent as null.
                    put("status", if (selectedStatus?.value == 0) null else selectedStatus?.value)
                }
            }

            lifecycleScope.launch {
                val response = viewModel.createTask(teamId, params)
                if (response.isSuccess) {
                    val createdTask = response.getDataOrThrow()
                    // On success the callback gets the created task and the dialog closes; on
                    // failure only a toast is shown and the dialog stays open.
                    binding!!.progressBar.isVisible = false
                    _onTaskCreated(createdTask)
                    dismiss()
                }
                if (response.isError || response.isForbidden || response.isBadRequest) {
                    response.message?.let {
                        showError(it)
                    }
                }
            }
        }
        btnCreate.setOnClickListener { onCreateClick(it) }

        val btnCancel = binding!!.btnCancel
        val cancelScope = btnCancel.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Runs the cancel callback before dismissing, so the opener sees it while the dialog still
        // exists.
        val onCancelClick = debounce(cancelScope) {
            _onCancelled()
            dismiss()
        }
        btnCancel.setOnClickListener { onCancelClick(it) }

        // Indexes taskTypeItems directly, which relies on the third spinner's adapter being built
        // from that same list.
        binding!!.thirdSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Remember the selected task type
                selectedDataSource = taskTypeItems[position]
                if (!binding!!.teTaskName.text.isNullOrEmpty()) {
                    binding!!.btnCreate.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.view_border_fill_blue_r4, null)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Hides the progress bar before the toast, so a failed request does not leave it spinning.
     */
    fun showError(message: String) {
        binding!!.progressBar.isGone = true
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only recolors the create button: solid blue needs a non-empty name and both datasourceId and
     * selectedDataSource set, otherwise it turns light blue. The create check runs separately on
     * click.
     */
    inner class TaskNameWatcher(text: TextInputEditText, val fragment: TaskCreateDialogFragment) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s!!.length > 0 && (fragment.datasourceId != null && fragment.selectedDataSource != null)) {
                fragment.binding!!.btnCreate.background =
                    ResourcesCompat.getDrawable(fragment.resources, R.drawable.view_border_fill_blue_r4, null)
            } else {
                fragment.binding!!.btnCreate.background =
                    ResourcesCompat.getDrawable(fragment.resources, R.drawable.view_border_fill_light_blue_r4, null)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Formats each status row the same way for both the closed spinner and its drop-down, using
     * the item_task_status layout.
     */
    class StatusAdapter(
        context: Context, resource: Int, textViewResourceId: Int
    ) : ArrayAdapter<BaseStatusModel>(context, resource, textViewResourceId) {

        /**
         * EmptyStatusModel shows the without-status string with a transparent dot, and
         * TaskStatusModel shows its title with its color string parsed by Color.parseColor, which
         * throws IllegalArgumentException on an unparseable value. Any other item gets an empty
         * title in the body color. Every row hides its checkbox and is set to 36dp tall.
         */
        private fun bindView(view: View, item: BaseStatusModel?) {
            val (title, color) = when (item) {
                EmptyStatusModel.INSTANCE -> {
                    Pair(
                        context.getString(R.string.txt_without_status),
                        ContextCompat.getColor(context, R.color.transparent)
                    )
                }

                is TaskStatusModel -> {
                    Pair(item.title, Color.parseColor(item.color))
                }

                else -> {
                    Pair("", ContextCompat.getColor(context, R.color.body))
                }
            }

            with(view) {
                findViewById<View>(R.id.cb_select).isGone = true
                updateLayoutParams {
                    height = dpToPx(36)
                }
                findViewById<View>(R.id.cv_status_color).backgroundTintList = ColorStateList.valueOf(color)
                findViewById<TextView>(R.id.tv_status_name).text = title
            }

        }

        /**
         * Reuses ArrayAdapter's inflated or recycled view and then restyles it through bindView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View? = super.getDropDownView(position, convertView, parent)
            val item = getItem(position)
            bindView(view!!, item)
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View = super.getView(position, convertView, parent)
            val item = getItem(position)
            bindView(view, item)
            return view
        }
    }

    companion object {
        /**
         * The column value that the create click sends as null instead of as a number.
         */
        const val DEFAULT_VALUE = 0
    }
}
