/*
 * Shows one task's details and lets the user edit them, with the task chosen by the team and task
 * ids in the navigation arguments. onCreateView inflates the binding, and onViewCreated then wires
 * debounced click handlers, input filters, popup menus, the description web view and the subtask,
 * comment and custom-field containers. Last, it collects the view model's task flow so that each
 * loaded task gets a full bind. After an edit, bindTask is called with one changed field so only
 * that section is redrawn. Requests run as coroutines: each shows the progress view first, and
 * hides it either when data arrives or through an error handler. Every method reads the binding,
 * so none may run before onCreateView.
 */
package com.app.shtab.ui.main.tasks.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import errors.toMessage
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import checklist.ChecklistBody
import com.app.shtab.R
import com.app.shtab.domain.Resource
import com.app.shtab.domain.enums.TaskFielEnum
import com.app.shtab.domain.enums.TaskModuleTypeEnum
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.imageview.PhotoViewData
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistAction
import com.app.shtab.ui.main.tasks.details.comments.bindComments
import com.app.shtab.ui.main.tasks.details.customfields.setUpView
import com.app.shtab.utils.DateTimeUtils
import com.app.shtab.utils.createViewIntent
import com.app.shtab.utils.debounce
import com.app.shtab.utils.getDownloadFileForTask
import com.app.shtab.utils.getFileUri
import com.app.shtab.utils.openPhotoViewer
import com.google.android.material.snackbar.Snackbar
import app.binding.TaskDetailsBinding
import tasks.TaskExecutorUpdate as ExecutorUpdate
import filetypes.FileCategory
import app.comment.FileModel
import app.ui.IntRangeInputFilter
import app.ui.RegexInputFilter
import app.tasklabel.TaskLabelUpdate
import logging.logDebug
import app.model.status.Subtask
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import observers.FragmentLifecycleObserver
import app.task.priority.TaskPriority.PriorityLookup
import app.task.responsible.TaskResponsibleUpdate as ResponsibleUpdate
import app.model.TaskStageModel as TaskStage
import taskdetails.TaskInfoFragmentArgs
import app.task.update.TaskStageUpdate
import app.task.update.TaskStatusUpdate
import app.task.update.TaskUpdate
import java.util.regex.Pattern
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import app.model.status.createTaskCreateModel
import taskdetails.TaskTimeEditorActionListener
import editoractions.FragmentEditorActionHandler
import com.app.shtab.ui.main.tasks.details.ChecklistAction as SubtaskAction
import com.app.shtab.ui.main.tasks.details.TaskSortField as UpdatedField
import app.task.update.TaskUpdateModel

/**
 * Keeps the latest task in a private field, which the flow collector and bindDates write and which
 * createSubtask reads through taskModel.
 */
class TaskInfoFragment : BaseFragment(R.layout.fragment_task_info) {
    /**
     * Assigned in onCreateView; any access before that throws, so nothing here may run until the
     * view is inflated.
     */
    lateinit var binding: TaskDetailsBinding
    private var task: TaskModel? = null
    /**
     * Created in onViewCreated and anchored to the header menu icon, so it is null until then.
     */
    var menuPopup: PopupMenu? = null
    var connectionPopup: PopupMenu? = null
    var popupWindow: PopupWindow? = null
    val navArgs: TaskInfoFragmentArgs by navArgs()
    /**
     * Read once when the fragment is constructed, from the current team's id, or DEFAULT_INT when
     * there is none. It is passed to the member lists, the subtask and checklist containers, and
     * the description URL.
     */
    val userId: Int = ShtabSettings.currentTeam?.id ?: DEFAULT_INT

    /**
     * Resolved lazily on first use, with the Koin parameters in this order: nav-arg team id, then
     * task id. Its first use is in onCreateView, so the arguments must be present by then.
     */
    internal val viewModel: TaskDetailsViewModel by lazy(TaskDetailsViewModelLambda(this, FragmentOwnerLambda(this)) {
        parametersOf(navArgs.teamId, navArgs.taskId)
    })

    /**
     * Resolved on first use through TaskViewModelLambda, which is given a lambda that returns the
     * parent fragment.
     */
    internal val taskViewModel: TaskViewModel by lazy(TaskViewModelLambda(this) { requireParentFragment() })

    /**
     * Enabled from creation, so it handles back presses while the view lifecycle is active. The
     * header back text also calls it directly, so both paths blank the web view before popping.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Unload the description page before leaving the screen
            binding!!.wvDescription.loadUrl("about:blank")
            findNavController().popBackStack()
        }
    }

    /**
     * Added to the fragment lifecycle in onViewCreated.
     */
    private val lifecycleObserver = FragmentLifecycleObserver(this)

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Its
     * results go to handleFileResult, and other code reaches it through filePickerLauncher.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFileResult(result)
    }

    /**
     * Each result is passed to a new TaskInfoCallbacks built for this fragment.
     */
    internal val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        TaskInfoCallbacks(this).onActivityResult(result)
    }

    /**
     * Inflates the binding and gives the comment container the screen's view model. This is the
     * first read of the lazy viewModel, so navArgs is needed already here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskDetailsBinding.inflate(inflater, container, false)
        binding?.commentContainer?.viewModel = viewModel
        return binding!!.root
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On Android 10 (Q) and later the window no longer resizes for the keyboard. Instead, the
        // scroll pane's bottom padding follows the IME inset, so the last fields can still scroll
        // above the keyboard. Older versions pan the window instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.menuScrollPane) { scrollView, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                scrollView.updatePadding(bottom = imeInsets.bottom)
                // The insets are returned unconsumed, so the scroll pane's children still receive
                // them.
                insets
            }
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        // The listener replaces the app bar's own inset handling and passes the insets through
        // unchanged, so the app bar itself applies no padding from them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.appBar) { i: View?, x: WindowInsetsCompat -> x }

        lifecycle.addObserver(lifecycleObserver)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed, and
        // added again if the view is recreated.
        this.requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Hides the progress view once the view lifecycle reaches CREATED. repeatOnLifecycle runs
        // the block again whenever the lifecycle comes back to that state.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding!!.progress.isVisible = false
            }
        }

        // Attach click listeners to the header views
        val tvBack = binding!!.includedTaskInfo.tvBack as TextView
        // debounce gets the coroutine scope of the view tree's lifecycle owner when one is found,
        // or else a new MainScope that no lifecycle cancels. Every debounced view below follows
        // the same pattern.
        val tvBackScope = tvBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // A tap on the back text runs the same callback as a system back press.
        val onBackClick = debounce(tvBackScope) { onBackPressedCallback.handleOnBackPressed() }
        tvBack.setOnClickListener { onBackClick(it) }

        val ivMenu = binding!!.includedTaskInfo.ivMenu as ImageView
        // The popup is built once per view creation and reused for every tap on the menu icon.
        menuPopup = PopupMenu(requireContext(), ivMenu)
        menuPopup!!.inflate(R.menu.popup_menu_task_info)
        menuPopup?.setOnMenuItemClickListener { item ->
            // Each listed item shows the same short toast with the item's title; unlisted ids do
            // nothing. Every click is consumed.
            when (item.itemId) {
                R.id.task_info_share, R.id.task_info_screenshots, R.id.task_info_repeat,
                R.id.task_info_cover_settings, R.id.task_info_create_template, R.id.task_info_archive ->
                    Toast.makeText(requireContext(), "Вы выбрали ${item.title}", Toast.LENGTH_SHORT).show()
            }
            true
        }
        // Icons in the popup are forced to show only on Android Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menuPopup?.setForceShowIcon(true)
        }

        val ivMenuView = binding!!.includedTaskInfo.ivMenu as ImageView
        val ivMenuScope = ivMenuView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onMenuClick = debounce(ivMenuScope) { menuPopup?.show() }
        ivMenuView.setOnClickListener { onMenuClick(it) }

        val ivLink = binding!!.includedTaskInfo.ivLink as ImageView
        val ivLinkScope = ivLink.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onLinkClick = debounce(ivLinkScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener3(ivLink, this))
        ivLink.setOnClickListener { onLinkClick(it) }

        // Bind the task every time a loaded one arrives
        viewModel.task.filterNotNull().onEach { task ->
            binding!!.progress.isVisible = false
            // The task is stored before binding, so taskModel and createSubtask always see the
            // newest emission.
            this.task = task
            // A null field means a full bind. Each emission therefore reruns the header, the
            // module containers and every field section, including the executor and responsible
            // reloads.
            bindTask(task, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Executors section
        binding!!.tilExecutor.setOnFinishClick { memberView, executor, isFinished ->
            val executorId = executor.id
            // The update carries only the new finished flag; patchTaskExecutor receives the
            // executor id and the member view so it can apply the result.
            val update = ExecutorUpdate(isFinished)
            binding!!.progress.visibility = View.VISIBLE
            // Launched in the fragment's lifecycleScope, not the view's, so the request is not
            // cancelled when the view alone is destroyed.
            lifecycleScope.launch {
                patchTaskExecutor(executorId, update, memberView)
            }
        }
        binding!!.tilExecutor.setOnDeleteClick { memberView, executor ->
            val executorId: Int = executor.id!!
            // Deleting needs executor.id to be non-null; the assertion above throws for an
            // executor without an id, before the progress view appears.
            binding!!.progress.visibility = View.VISIBLE
            lifecycleScope.launch {
                taskExecutorDelete(executorId)
            }
        }
        val tilExecutor = binding!!.tilExecutor
        val tilExecutorScope = tilExecutor.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onExecutorClick = debounce(tilExecutorScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener4(tilExecutor, this))
        tilExecutor.setOnClickListener { onExecutorClick(it) }

        // Responsible section
        binding!!.tilResponsible.setOnConfirmClosingClick { memberView, responsible, isFinished ->
            val responsibleId = responsible.id
            // Mirrors the executor handler: the update holds only the flag, and the id and view go
            // to patchTaskResponsible.
            val update = ResponsibleUpdate(isFinished)
            binding!!.progress.visibility = View.VISIBLE
            lifecycleScope.launch {
                patchTaskResponsible(responsibleId, update, memberView)
            }
        }
        binding!!.tilResponsible.setOnDeleteClick { memberView, responsible ->
            val responsibleId: Int = responsible.id!!
            // Same precondition as for executors: a responsible entry without an id throws at the
            // assertion above.
            binding!!.progress.visibility = View.VISIBLE
            lifecycleScope.launch {
                taskResponsibleDelete(responsibleId)
            }
        }
        val tilResponsible = binding!!.tilResponsible
        val tilResponsibleScope = tilResponsible.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onResponsibleClick = debounce(tilResponsibleScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener5(tilResponsible, this))
        tilResponsible.setOnClickListener { onResponsibleClick(it) }

        // Due Date section
        val clDeadline = binding!!.clDeadline
        val clDeadlineScope = clDeadline.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onDeadlineClick = debounce(clDeadlineScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener6(clDeadline, this))
        clDeadline.setOnClickListener { onDeadlineClick(it) }

        val ivStartRemove = binding!!.ivStartRemove
        val ivStartRemoveScope = ivStartRemove.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStartRemoveClick = debounce(ivStartRemoveScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener7(ivStartRemove, this))
        ivStartRemove.setOnClickListener { onStartRemoveClick(it) }

        val ivEndRemove = binding!!.ivEndRemove
        val ivEndRemoveScope = ivEndRemove.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onEndRemoveClick = debounce(ivEndRemoveScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener8(ivEndRemove, this))
        ivEndRemove.setOnClickListener { onEndRemoveClick(it) }

        // Status section
        binding!!.svStatus.setOnRemoveClick {
            // Clearing the status sends a status update of null, tagged with the Status field as
            // the one that changed.
            patchTask(TaskStatusUpdate(null), UpdatedField.Status.INSTANCE)
        }
        val svStatus = binding!!.svStatus
        val svStatusScope = svStatus.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStatusClick = debounce(svStatusScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener9(svStatus, this))
        svStatus.setOnClickListener { onStatusClick(it) }

        // Priority section
        val svPriority = binding!!.svPriority
        val svPriorityScope = svPriority.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onPriorityClick = debounce(svPriorityScope, PriorityClickListener(svPriority, this))
        svPriority.setOnClickListener { onPriorityClick(it) }

        // Estimate section
        with(binding!!) {
            // The minutes filter below is capped at 59, matching the remainder bindEstimate writes
            // (minutes % 60); hours are capped only where the total minutes would overflow an Int.
            inputEstimateHours.filters = arrayOf(IntRangeInputFilter((Int.MAX_VALUE - 59) / 60))
            inputEstimateHours.setOnEditorActionListener(TaskTimeEditorActionListener(this@TaskInfoFragment))
        }

        with(binding!!) {
            inputEstimate.filters = arrayOf(IntRangeInputFilter(59))
            inputEstimate.setOnEditorActionListener(TaskTimeEditorActionListener(this@TaskInfoFragment))
        }

        // Stage
        binding!!.svStage.setOnRemoveClick {
            // Clearing the stage sends a stage update of null, tagged with the Stage field.
            patchTask(TaskStageUpdate(null), UpdatedField.Stage.INSTANCE)
        }
        val svStage = binding!!.svStage
        val svStageScope = svStage.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onStageClick = debounce(svStageScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener11(svStage, this))
        svStage.setOnClickListener { onStageClick(it) }

        // Connection type list
        connectionPopup = PopupMenu(requireContext(), binding!!.tvConnectionAdd)
        connectionPopup!!.inflate(R.menu.popup_menu_task_connection_type)
        // Clicks on connection-type items go to a TaskInfoCallbacks built here for this fragment.
        connectionPopup?.setOnMenuItemClickListener(TaskInfoCallbacks(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectionPopup?.setForceShowIcon(true)
        }

        val tvConnectionAdd = binding!!.tvConnectionAdd
        val tvConnectionAddScope = tvConnectionAdd.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onConnectionAddClick = debounce(tvConnectionAddScope) { connectionPopup?.show() }
        tvConnectionAdd.setOnClickListener { onConnectionAddClick(it) }

        // Label section
        binding!!.tilLabels.setOnRemoveClick {
            // The update names the label to remove by its id. The assertion on the next line makes
            // an item without a taskLabel throw before any request is sent.
            val update = TaskLabelUpdate(task_labels_remove = it.taskLabel?.id)
            val taskLabel = it.taskLabel!!
            binding!!.progress.visibility = View.VISIBLE
            lifecycleScope.launch {
                patchTaskLabel(update, taskLabel)
            }
        }
        val tilLabels = binding!!.tilLabels
        val tilLabelsScope = tilLabels.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onLabelsClick = debounce(tilLabelsScope, TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener13(tilLabels, this))
        tilLabels.setOnClickListener { onLabelsClick(it) }

        // Cost section: up to 8 digits with one decimal place
        val costPattern = "[0-9]{0,8}+((\\.[0-9]{0,1})?)"
        // Read as a whole-string match, "12345678.9" fits this pattern, while "123456789" and
        // "1.25" do not. The possessive {0,8}+ never gives back digits it has taken.
        val pattern = Pattern.compile(costPattern)

        with(binding!!) {
            costValue.filters = arrayOf(RegexInputFilter(pattern))
            costValue.setOnEditorActionListener(FragmentEditorActionHandler(this@TaskInfoFragment, 2))
        }

        binding!!.wvDescription.setLoadListener {
            // The web view can report a finished load after the fragment has been removed; isAdded
            // stops the progress and visibility changes in that case.
            if (isAdded) {
                binding!!.progress.isVisible = false
                binding!!.wvDescription.isVisible = true
            }
        }

        val taskId: Int = navArgs.taskId
        val teamId: Int = navArgs.teamId
        val webView = binding!!.wvDescription
        val locale = ShtabSettings.getLanguage2()
        // The token query parameter carries the user's access token. userId is 0 when no preferences are
        // stored. With teamId 3, userId 7 and taskId 42 the query ends
        // "&teamId=3&userId=7&taskId=42&locale=" followed by the language value.
        val newLoadedUrl = webView.baseUrl.toString() + "description/?token=" + webView.token + "&teamId=" + teamId + "&userId=" + userId + "&taskId=" + taskId + "&locale=" + locale
        // The logged copy replaces the token value with ***, so the debug log shows the URL's
        // shape without the access token.
        logDebug("load url: ${newLoadedUrl.replace("token=" + webView.token, "token=***")}")
        // The web view stays hidden until the load listener above shows it.
        webView.loadUrl(newLoadedUrl)

        // Subtasks
        val subtaskClickListener = SubtaskClickListener(this)
        // The container gets userId together with the click listener; title input is handled
        // separately by the listener set on the next line.
        binding!!.subtaskContainer.init(userId, subtaskClickListener)
        binding!!.subtaskContainer.setListener(SubtaskTitleListener(this))
        // Started in the view's lifecycle scope, so the subtask load is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            loadSubtask()
        }

        // Comments
        val commentContainerListener = CommentAttachmentListener(this)
        // The comment section gets the fragment's lifecycleScope and the screen's scroll pane
        // together with its attachment listener.
        bindComments(binding!!.commentContainer, lifecycleScope, binding!!.menuScrollPane, commentContainerListener)

        // Custom fields
        val customFieldContainerClickListener = CustomFieldContainerClickListener(this)
        setUpView(binding!!.customFieldContainer, viewModel, customFieldContainerClickListener, lifecycleScope)

        // Currency
        val clickListener: () -> Unit = CurrencyPopupClickListener(this)
        // The currency text and its arrow share one click listener, but each view has its own
        // debounce wrapper.
        val tvCurrency = binding!!.tvCurrency
        val tvCurrencyScope = tvCurrency.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onCurrencyClick = debounce(tvCurrencyScope) { clickListener() }
        tvCurrency.setOnClickListener { onCurrencyClick(it) }

        val currencyArrow = binding!!.currencyArrow
        val currencyArrowScope = currencyArrow.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onCurrencyArrowClick = debounce(currencyArrowScope) { clickListener() }
        currencyArrow.setOnClickListener { onCurrencyArrowClick(it) }
    }

    /**
     * With a field, only that section is redrawn from the task: Hour and Minute both redraw the
     * estimate, and Deadline goes through bindDates, which also stores the task. A null field does
     * a full bind, and any other field does nothing.
     */
    fun bindTask(task: TaskModel, field: UpdatedField?) {
        when (field) {
            is UpdatedField.Cost -> {
                val formattedCost = task.costText
                val currency = task.currency

                binding!!.costValue.text = formattedCost
                // A null currency sets the symbol text to null, which clears it.
                binding!!.tvCurrency.text = currency?.symbol
            }

            is UpdatedField.Hour, is UpdatedField.Minute -> {
                // A null planned time leaves the estimate inputs as they were.
                bindEstimate(task.plannedTimeMinutes)
            }

            is UpdatedField.Priority -> {
                bindPriority(task.priority)
            }

            is UpdatedField.Stage -> {
                bindStage(task.stage)
            }

            is UpdatedField.Status -> {
                bindStatus(task.status)
            }

            is UpdatedField.Deadline -> {
                bindDates(task)
            }

            null -> {
                binding!!.title.text = task.name
                // Without a creation date, the previous text stays; the date is shown in "dd MMMM
                // yyyy" form.
                if (task.dateCreated != null) {
                    binding!!.createdDate.text = DateTimeUtils.formatIsoDateTime(task.dateCreated, "dd MMMM yyyy")
                }
                if (task.createdBy != null) {
                    binding!!.author.text = task.createdBy.name
                    // OR-ing the flag keeps existing paint flags, and leaves the result the same
                    // on repeated full binds.
                    binding!!.author.paintFlags =
                        binding!!.author.paintFlags or (Paint.UNDERLINE_TEXT_FLAG)
                }
                binding!!.description.text = task.description

                // Each module is matched to an enum entry by its type string, and unknown types
                // fall through to else. Containers here are only ever made visible, so a later
                // bind with fewer modules does not hide earlier ones.
                task.type?.data?.modules?.forEach { module ->
                    val moduleType = TaskModuleTypeEnum.entries.find { it.type == module.type }

                    when (moduleType) {
                        TaskModuleTypeEnum.SUBTASKS -> {
                            binding!!.subtaskContainer.isVisible = true
                        }

                        TaskModuleTypeEnum.CHECKLIST -> {
                            binding!!.checklistContainer.isVisible = true
                            // The checklist listener captures this specific task, so item clicks
                            // refer to the task from the bind that created them.
                            val clickListener = ChecklistItemListener(this, task)
                            binding!!.checklistContainer.init(userId, clickListener)
                            // handleChecklist starts its own coroutine in the fragment's
                            // lifecycleScope. This launch therefore returns at once, and
                            // cancelling the view scope does not cancel the checklist request.
                            viewLifecycleOwner.lifecycleScope.launch {
                                handleChecklist(task)
                            }
                        }

                        TaskModuleTypeEnum.FILES -> {
                            val taskId = task.id
                            val filesClickListener = FilesClickListener(this)
                            // The files container is bound to the task id before its files load,
                            // and is shown without waiting for that load.
                            binding!!.filesContainer.bindFiles(taskId, filesClickListener)
                            viewLifecycleOwner.lifecycleScope.launch {
                                loadFiles(taskId)
                            }
                            binding!!.filesContainer.isVisible = true
                        }

                        TaskModuleTypeEnum.COMMENT -> {
                            binding!!.commentContainer.isVisible = true
                        }

                        else -> {}
                    }
                }

                // Fields are matched by their default-field key; a field with no matching entry is
                // skipped.
                task.type?.fields?.forEach { field ->
                    val defaultField: TaskFielEnum? =
                        TaskFielEnum.entries.find { it.defaultField == field.field }

                    when (defaultField) {
                        TaskFielEnum.EXECUTOR -> {
                            binding!!.tilExecutor.isVisible = true
                            // The executor list reloads on every full bind that includes this
                            // field.
                            getTaskExecutorList()
                        }

                        TaskFielEnum.RESPONSIBLE -> {
                            binding!!.tilResponsible.isVisible = true
                            getTaskResponsibleList()
                        }

                        TaskFielEnum.DEADLINE -> {
                            binding!!.clDeadline.isVisible = true
                            bindDates(task)
                        }

                        TaskFielEnum.STATUS -> {
                            binding!!.clStatus.isVisible = true
                            bindStatus(task.status)
                        }

                        TaskFielEnum.PRIORITY -> {
                            binding!!.clPriority.isVisible = true
                            bindPriority(task.priority)
                        }

                        TaskFielEnum.ESTIMATE -> {
                            // The estimate row appears only when a planned time exists; otherwise
                            // it keeps its current visibility.
                            if (task.plannedTimeMinutes != null) {
                                binding!!.itemEstimate.isVisible = true
                                bindEstimate(task.plannedTimeMinutes)
                            }
                        }

                        TaskFielEnum.LABELS -> {
                            // Labels are shown and assigned only when the task has a label list; a
                            // null list leaves the section unchanged.
                            if (task.taskLabels != null) {
                                binding!!.tilLabels.isVisible = true
                                binding!!.tilLabels.data = task.taskLabels
                            }
                        }

                        TaskFielEnum.STAGE -> {
                            binding!!.clStage.isVisible = true
                            bindStage(task.stage)
                        }

                        TaskFielEnum.COST -> {
                            // The cost row needs the formatted cost text; with a cost present but
                            // no currency, the symbol text is null.
                            if (task.costText != null) {
                                binding!!.clCost.isVisible = true
                                binding!!.costValue.text = task.costText
                                binding!!.tvCurrency.text = task.currency?.symbol
                            }
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Also stores the task, since dates can be rebound on their own. Each part whose string is
     * null or empty is hidden, and the empty-deadline text shows only when both dates are missing.
     * Dates are converted from yyyy-MM-dd to dd.MM.yyyy, and times from HH:mm:ss to HH:mm.
     */
    fun bindDates(task: TaskModel) {
        this.task = task
        binding!!.tvDeadlineEmpty.visibility = View.GONE
        binding!!.clStartDate.visibility = View.GONE
        binding!!.clStartDate.visibility = View.GONE

        if (task.dateStart.isNullOrEmpty() && task.deadline.isNullOrEmpty()) {
            binding!!.tvDeadlineEmpty.visibility = View.VISIBLE
        }

        if (!task.dateStart.isNullOrEmpty()) {
            binding!!.clStartDate.visibility = View.VISIBLE
            binding!!.tvStartDateValue.text = DateTimeUtils.convertDate(
                task.dateStart, "yyyy-MM-dd", "dd.MM.yyyy"
            )
        } else {
            binding!!.clStartDate.isVisible = false
        }

        if (!task.deadline.isNullOrEmpty()) {
            binding!!.clEndDate.visibility = View.VISIBLE
            binding!!.tvEndDateValue.text = DateTimeUtils.convertDate(
                task.deadline, "yyyy-MM-dd", "dd.MM.yyyy"
            )
        } else {
            binding!!.clEndDate.isVisible = false
        }

        if (!task.dateStartTime.isNullOrEmpty()) {
            binding!!.tvStartTime.visibility = View.VISIBLE
            binding!!.tvEndTime.visibility = View.VISIBLE
            binding!!.tvStartTime.text = DateTimeUtils.convertDate(
                task.dateStartTime, "HH:mm:ss", "HH:mm"
            )
        } else {
            binding!!.tvStartTime.isVisible = false
        }

        if (!task.deadlineTime.isNullOrEmpty()) {
            binding!!.tvStartTime.visibility = View.VISIBLE
            binding!!.tvEndTime.visibility = View.VISIBLE
            binding!!.tvEndTime.text = DateTimeUtils.convertDate(
                task.deadlineTime, "HH:mm:ss", "HH:mm"
            )
        } else {
            binding!!.tvEndTime.isVisible = false
        }
    }

    /**
     * Splits the total minutes into zero-padded hours and minutes: 125 gives "02" and "05", and
     * 6000 gives "100" and "00", because %02d sets only a minimum width. A null value changes
     * nothing.
     */
    fun bindEstimate(minutes: Long?) {
        if (minutes != null) {
            binding!!.inputEstimateHours.setText(
                String.format("%02d", minutes / 60),
                TextView.BufferType.NORMAL
            )
            binding!!.inputEstimate.setText(
                String.format("%02d", minutes % 60),
                TextView.BufferType.NORMAL
            )
        }
    }

    /**
     * The color and the label both come from the priority string. A null priority leaves whatever
     * priority was shown before.
     */
    fun bindPriority(priority: String?) {
        if (priority != null) {
            val color = PriorityLookup.getColorForPriority(priority)
            binding!!.svPriority.setColor(color)

            val title = PriorityLookup.getLabelForPriority(requireContext(), priority)
            binding!!.svPriority.title = title
            binding!!.svPriority.setDeleted(false)
        }
    }

    /**
     * The stage view always gets a null color; the deleted flag is true when a stage is present
     * and false when none is.
     */
    fun bindStage(stage: TaskStage?) {
        if (stage != null) {
            binding!!.svStage.setColor(null)
            binding!!.svStage.title = stage.name
            binding!!.svStage.setDeleted(true)
        } else {
            binding!!.svStage.setColor(null)
            binding!!.svStage.title = null
            binding!!.svStage.setDeleted(false)
        }
    }

    /**
     * A present status must carry a color, because the assertion throws otherwise. A null status
     * clears the color and title and sets the deleted flag to false.
     */
    fun bindStatus(status: TaskStatusModel?) {
        if (status != null) {
            val color = status.color!!
            binding!!.svStatus.setColor(color)
            binding!!.svStatus.title = status.title
            binding!!.svStatus.setDeleted(true)
        } else {
            binding!!.svStatus.setColor(null)
            binding!!.svStatus.title = null
            binding!!.svStatus.setDeleted(false)
        }
    }

    /**
     * Opens this same screen for the subtask, keeping the current team id and replacing the task
     * id.
     */
    fun openSubtask(it: Subtask) {
        val args = TaskInfoFragmentArgs(it.taskId, navArgs.teamId).toBundle()
        findNavController().navigate(R.id.task_info_to_subtask, args, null)
    }

    /**
     * Shows the progress view, which loadTaskExecutors hides on success or through
     * handleResourceError on failure.
     */
    fun getTaskExecutorList() {
        binding!!.progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            loadTaskExecutors()
        }
    }

    /**
     * Same flow as getTaskExecutorList, using the responsible list instead.
     */
    fun getTaskResponsibleList() {
        binding!!.progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            loadTaskResponsibles()
        }
    }

    /**
     * Acts only while the fragment is resumed; otherwise nothing happens, and the progress view
     * stays in its current state.
     */
    internal fun showResourceError(resource: Resource<*>) {
        if (isResumed) {
            binding!!.progress.visibility = View.GONE
            Toast.makeText(context, resource.error?.toMessage(), Toast.LENGTH_SHORT).show()
            logDebug("handleError: ${resource.error?.toMessage()}")
        }
    }

    /**
     * Only a RESULT_OK result with a data Uri goes on to create a comment file; cancelled picks
     * and empty results are ignored.
     */
    private fun handleFileResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val fileUri: Uri? = result.data?.data

            fileUri?.let { uri ->
                // The attachment is added only after the comment file is created.
                viewModel.createTaskCommentFile(uri, CommentFileUploadCallback(this))
            }
        }
    }

    /**
     * Images open in the photo viewer with their url and name. Any other file is resolved to a
     * download location for the team and opened through a view intent. If no app can handle the
     * intent, a long snackbar shows HTML-formatted text naming the file.
     */
    fun openPreview(file: FileModel) {
        val category = FileCategory.detect(file)
        if (category is FileCategory.ImageCategory) {
            openPhotoViewer(
                PhotoViewData(
                    category.file.url,
                    category.file.name
                )
            )
        } else {
            val teamId = navArgs.teamId
            val errorText: () -> Unit = {
                val changeName = binding!!.root.resources.getString(
                    R.string.file_not_found_app_to_open,
                    file.name
                )
                val formattedHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Below Android N, the overload without flags is used, because
                    // FROM_HTML_MODE_LEGACY and the two-argument form need API 24.
                    Html.fromHtml(changeName, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(changeName)
                }
                Snackbar.make(binding!!.root, formattedHtml, Snackbar.LENGTH_LONG)
                    .show()
            }

            val downloadFile = requireContext().getDownloadFileForTask(teamId, file)

            // Get URI and create intent
            val uri = downloadFile.getFileUri(requireContext())
            val intent = requireContext().createViewIntent(uri)

            // Try to open the file
            try {
                requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                errorText()
            }
        }
    }

    /**
     * Shows the progress view and sends the update, together with the changed field, to
     * patchTaskRequest.
     */
    fun patchTask(update: TaskUpdate, sortField: UpdatedField?) {
        binding!!.progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            patchTaskRequest(update, sortField)
        }
    }

    internal fun updateChecklistItem(taskId: Int, item: ChecklistBody) {
        // The checklist is put into Loading before the request starts.
        binding!!.checklistContainer.setState(ChecklistAction.Loading)
        viewLifecycleOwner.lifecycleScope.launch {
            updateChecklist(taskId, item)
        }
    }

    // From the older TaskInfoFragment.kt: the executor and responsible lists, the checklist and
    // subtask requests made from the screen, and the view models as it reached them.
    private lateinit var detailsViewModel: TaskDetailsViewModel
    /**
     * A delegated property that reads and writes the private task field, so setting taskModel
     * replaces the same value that the flow and bindDates store.
     */
    var taskModel: TaskModel? by this::task


    /**
     * Unlike showResourceError, this runs in any lifecycle state and shows the resource's message
     * in a long toast.
     */
    private fun handleResourceError(resource: Resource<*>) {
        binding!!.progress.visibility = View.GONE
        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
    }

    /**
     * Launches a request through the details view model's repository. On success, the progress
     * view is hidden and the list is copied into an ArrayList for the responsible list, together
     * with userId.
     */
    internal fun loadTaskResponsibles() {
        lifecycleScope.launch {
            getTaskDetailsViewModel().run {
                val resource = repository.api.getTaskResponsibleList(taskId)
                if (resource.isSuccess()) {
                    val responsibles = resource.getDataOrThrow()
                    binding!!.progress.visibility = View.GONE
                    binding!!.responsibleList.setUsers(ArrayList(responsibles), userId)
                } else {
                    handleResourceError(resource)
                }
            }
        }
    }

    /**
     * Mirrors loadTaskResponsibles for executors, and returns the launched Job.
     */
    internal fun loadTaskExecutors() = lifecycleScope.launch {
        getTaskDetailsViewModel().run {
            val resource = repository.api.getTaskExecutorList(taskId)
            if (resource.isSuccess()) {
                val executors = resource.getDataOrThrow()
                binding!!.progress.visibility = View.GONE
                binding!!.executorList.setUsers(ArrayList(executors), userId)
            } else {
                handleResourceError(resource)
            }
        }
    }

    /**
     * On success, the new executor is appended to the subtask's executor list in place, if that
     * list is present, and the container is given UpdateSubtask. On failure, nothing changes and
     * no error is shown.
     */
    internal suspend fun clickTaskMenu2(task: Subtask) {
        val resource = getTaskViewModel().createTaskExecutor(task.id)
        if (resource.isSuccess()) {
            (task.executors as MutableList?)?.add(resource.getDataOrThrow())
            binding!!.subtaskContainer.setState(SubtaskAction.UpdateSubtask(task))
        }
    }

    /**
     * Clones the subtask. On success, the container adds the returned copy as a new subtask; on
     * failure, it shows the message, or an empty string when there is none.
     */
    internal suspend fun clickTaskMenu3(task: Subtask) {
        binding!!.subtaskContainer.setState(SubtaskAction.Loading)
        val resource = getTaskViewModel().repository.api.taskClone(task.id)
        if (resource.isSuccess()) {
            binding!!.subtaskContainer.setState(
                SubtaskAction.NewSubtask(resource.getDataOrThrow(), userId)
            )
        } else {
            binding!!.subtaskContainer.setState(SubtaskAction.Error(resource.message ?: ""))
        }
    }

    /**
     * Deletes by patching the subtask with isDeleted = true, and then removes whatever the
     * response returns.
     */
    internal suspend fun clickTaskMenu4(task: Subtask) {
        binding!!.subtaskContainer.setState(SubtaskAction.Loading)
        val model = TaskUpdateModel().apply { isDeleted = true }
        val resource = getTaskViewModel().repository.api.patchTask(task.id, model)
        if (resource.isSuccess()) {
            binding!!.subtaskContainer.setState(
                SubtaskAction.RemoveSubtask(resource.getDataOrThrow())
            )
        } else {
            binding!!.subtaskContainer.setState(SubtaskAction.Error(resource.message ?: ""))
        }
    }


    /**
     * With no task loaded yet, the container is left in Loading and no request is made. On
     * failure, a toast is shown and the container also gets the error state.
     */
    internal fun createSubtask(title: String) = lifecycleScope.launch {
        binding!!.subtaskContainer.setState(SubtaskAction.Loading)
        taskModel
            ?.run {
                createTaskCreateModel(this@run, title)
            }
            ?.let { taskCreateModel ->
                val viewModel = getTaskDetailsViewModel()
                val resource =
                    viewModel.repository.api.createTask(viewModel.projectId, taskCreateModel)
                if (resource.isSuccess()) {
                    binding!!.subtaskContainer.setState(
                        SubtaskAction.NewSubtask(resource.getDataOrThrow(), userId)
                    )
                } else {
                    handleResourceError(resource)
                    binding!!.subtaskContainer.setState(SubtaskAction.Error(resource.message ?: ""))
                }
            }
    }

    /**
     * A successful but empty checklist sets no state, so the container keeps the state that init
     * gave it. A failure passes the message, which may be null, to the Error state.
     */
    private fun handleChecklist(it: TaskModel) = lifecycleScope.launch {
        val taskResource = getTaskDetailsViewModel().repository.api.getTaskChecklist(it.id)
        if (taskResource.isSuccess()) {
            if (taskResource.getDataOrThrow().isNotEmpty()) {
                binding!!.checklistContainer.setState(
                    ChecklistAction.ShowItems(taskResource.getDataOrThrow(), userId)
                )
            }
        } else {
            binding!!.checklistContainer.setState(ChecklistAction.Error(taskResource.message))
        }
    }


    /**
     * Returns the lazily resolved taskViewModel, so its first read here also triggers the
     * parent-fragment lookup.
     */
    private fun getTaskViewModel(): TaskViewModel {
        return taskViewModel
    }

    /**
     * Created on the first call with a ViewModelProvider scoped to this fragment, and then cached
     * in detailsViewModel.
     */
    private fun getTaskDetailsViewModel(): TaskDetailsViewModel {
        if (!this::detailsViewModel.isInitialized) detailsViewModel =
            ViewModelProvider(this).get()
        return detailsViewModel
    }

    // The names the screen's handlers reach it by.
    val taskDetailsViewModel: TaskDetailsViewModel @JvmName("screenViewModel") get() = viewModel
    /**
     * Results launched through this go to handleFileResult.
     */
    internal val filePickerLauncher get() = resultLauncher

    fun openFilePreview(file: FileModel) = openPreview(file)

    /**
     * Returns a new callback object bound to this fragment on every call.
     */
    internal fun uploadProgressCallback() = UploadProgressCallback(this)

    /** An error from the view model or a request: a failed response is shown, anything else ends the loading. */
    internal fun handleError(error: Any?) {
        // A Resource error that arrives while the fragment is not resumed changes nothing,
        // progress view included, because showResourceError checks isResumed first.
        if (error is Resource<*>) showResourceError(error) else binding.progress.visibility = View.GONE
    }

    companion object {
        /**
         * Fallback for userId when no current team id exists.
         */
        const val DEFAULT_INT = 0

        /**
         * Creates the fragment with no arguments. navArgs throws while arguments are absent, so
         * the task and team ids must be set before the view is created.
         */
        fun newInstance(): TaskInfoFragment {
            return TaskInfoFragment()
        }
    }
}
