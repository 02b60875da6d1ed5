/*
 * Abstract data binding for fragment_task_info. It holds the header views, the status and priority
 * views, the date layouts, the executor, label and responsible lists, the description editor, and
 * the checklist, comment, file, subtask and custom-field containers. The constructor stores each
 * view under a field, and the getters below expose many of those fields under other names, so one
 * view can be reached through both a field and a getter. inflate asks DataBindingUtil for the
 * concrete class for this layout, and no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.app.shtab.ui.custom.StatusView;
import com.app.shtab.ui.custom.TaskInfoExecutorList;
import com.app.shtab.ui.custom.TaskInfoLabelList;
import com.app.shtab.ui.custom.TaskInfoResponsibleList;
import com.app.shtab.ui.main.tasks.details.EditorWebView;
import com.app.shtab.ui.main.tasks.details.SubtaskContainerView;
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistContainerView;
import com.app.shtab.ui.main.tasks.details.comments.CommentContainerView;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFieldsContainerView;
import com.app.shtab.ui.main.tasks.details.files.FilesContainerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TaskDetailsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    /**
     * Fields are declared grouped by type, but the constructor takes them in a different order, so
     * positional arguments must follow the parameter list and not this one.
     */
    public final AppBarLayout appBar;
    public final ChecklistContainerView checklistContainer;
    public final ConstraintLayout layoutAssignee;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutDueDate;
    public final ConstraintLayout layoutExecutors;
    public final ConstraintLayout layoutLabels;
    public final ConstraintLayout layoutPriority;
    public final ConstraintLayout layoutResponsible;
    public final ConstraintLayout layoutTags;
    /**
     * Of the three TextInputEditText fields, getCostValue returns inputTitle and
     * getInputEstimateHours returns inputDescription; inputEstimate has no getter here.
     */
    public final TextInputEditText inputDescription;
    public final TextInputEditText inputEstimate;
    public final TextInputEditText inputTitle;
    public final ArrowItemBinding includedTaskInfo;
    public final ImageView imageCover;
    public final ImageView ivPriorityIcon;
    public final ImageView ivStatusIcon;
    public final EditorWebView descriptionEditor;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final CommentContainerView commentContainer;
    public final CustomFieldsContainerView customFieldsContainer;
    public final FilesContainerView filesContainer;
    public final SubtaskContainerView subtaskContainer;
    /**
     * There are three StatusView fields; getSvPriority returns number 1, getSvStage number 2 and
     * getSvStatus number 3.
     */
    public final StatusView statusView1;
    public final StatusView statusView2;
    public final StatusView statusView3;
    public final TaskInfoExecutorList executorList;
    public final TaskInfoLabelList labelList;
    public final TaskInfoResponsibleList responsibleList;
    public final TextView tvAuthor;
    public final TextView tvCreatedDate;
    public final TextView tvDueDate;
    public final TextView tvEstimate;
    public final TextView tvExecutorsTitle;
    public final TextView tvLabelsTitle;
    public final TextView tvPriorityLabel;
    public final TextView tvProgress;
    public final TextView tvResponsibleTitle;
    public final TextView tvStatusLabel;
    public final TextView tvTitle;

    static {
        NONE = 0;
    }

    /**
     * Subclasses pass 41 arguments in this order. Several neighbours share a type (eight
     * ConstraintLayouts, eleven TextViews), so a misplaced argument compiles and shows up only as
     * the wrong view behind a field.
     */
    public TaskDetailsBinding(Object _bindingComponent, View _root,
            AppBarLayout appBar,
            ChecklistContainerView checklistContainer,
            ConstraintLayout layoutAssignee,
            ConstraintLayout layoutDueDate,
            ConstraintLayout layoutPriority,
            ConstraintLayout layoutLabels,
            ConstraintLayout layoutTags,
            ConstraintLayout layoutResponsible,
            ConstraintLayout layoutExecutors,
            CommentContainerView commentContainer,
            ImageView imageCover,
            CustomFieldsContainerView customFieldsContainer,
            TextInputEditText inputTitle,
            TextInputEditText inputDescription,
            TextInputEditText inputEstimate,
            FilesContainerView filesContainer,
            ArrowItemBinding includedTaskInfo,
            ConstraintLayout layoutContent,
            ImageView ivStatusIcon,
            ImageView ivPriorityIcon,
            NestedScrollView scrollView,
            ProgressBar progressBar,
            SubtaskContainerView subtaskContainer,
            StatusView statusView1,
            StatusView statusView2,
            StatusView statusView3,
            TaskInfoExecutorList executorList,
            TaskInfoLabelList labelList,
            TaskInfoResponsibleList responsibleList,
            TextView tvTitle,
            TextView tvCreatedDate,
            TextView tvDueDate,
            TextView tvPriorityLabel,
            TextView tvStatusLabel,
            TextView tvAuthor,
            TextView tvEstimate,
            TextView tvProgress,
            TextView tvLabelsTitle,
            TextView tvExecutorsTitle,
            TextView tvResponsibleTitle,
            EditorWebView descriptionEditor) {
        // Zero local fields: no data change triggers a rebind of this binding.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.checklistContainer = checklistContainer;
        this.layoutAssignee = layoutAssignee;
        this.layoutDueDate = layoutDueDate;
        this.layoutPriority = layoutPriority;
        this.layoutLabels = layoutLabels;
        this.layoutTags = layoutTags;
        this.layoutResponsible = layoutResponsible;
        this.layoutExecutors = layoutExecutors;
        this.commentContainer = commentContainer;
        this.imageCover = imageCover;
        this.customFieldsContainer = customFieldsContainer;
        this.inputTitle = inputTitle;
        this.inputDescription = inputDescription;
        this.inputEstimate = inputEstimate;
        this.filesContainer = filesContainer;
        this.includedTaskInfo = includedTaskInfo;
        this.layoutContent = layoutContent;
        this.ivStatusIcon = ivStatusIcon;
        this.ivPriorityIcon = ivPriorityIcon;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.subtaskContainer = subtaskContainer;
        this.statusView1 = statusView1;
        this.statusView2 = statusView2;
        this.statusView3 = statusView3;
        this.executorList = executorList;
        this.labelList = labelList;
        this.responsibleList = responsibleList;
        this.tvTitle = tvTitle;
        this.tvCreatedDate = tvCreatedDate;
        this.tvDueDate = tvDueDate;
        this.tvPriorityLabel = tvPriorityLabel;
        this.tvStatusLabel = tvStatusLabel;
        this.tvAuthor = tvAuthor;
        this.tvEstimate = tvEstimate;
        this.tvProgress = tvProgress;
        this.tvLabelsTitle = tvLabelsTitle;
        this.tvExecutorsTitle = tvExecutorsTitle;
        this.tvResponsibleTitle = tvResponsibleTitle;
        this.descriptionEditor = descriptionEditor;
    }

    // The views under the names the task screen reads them by (mostly their ids' names); the
    // constructor call in TaskDetailsBinding2 gives which id each field holds. Description is
    // tv_slug, the one text view of the header that no other name takes.
    public ProgressBar getProgress() {
        return progressBar;
    }

    public NestedScrollView getMenuScrollPane() {
        return scrollView;
    }

    public TaskInfoExecutorList getTilExecutor() {
        return executorList;
    }

    public TaskInfoResponsibleList getTilResponsible() {
        return responsibleList;
    }

    public TaskInfoLabelList getTilLabels() {
        return labelList;
    }

    /**
     * getWvDescription returns the same EditorWebView as descriptionEditor, the last constructor
     * parameter.
     */
    public EditorWebView getWvDescription() {
        return descriptionEditor;
    }

    public CustomFieldsContainerView getCustomFieldContainer() {
        return customFieldsContainer;
    }

    public StatusView getSvStatus() {
        return statusView3;
    }

    public StatusView getSvPriority() {
        return statusView1;
    }

    public StatusView getSvStage() {
        return statusView2;
    }

    /**
     * The eight ConstraintLayout getters each return a different field: deadline gives the
     * due-date layout, start date the responsible layout, end date the priority layout, status the
     * executors layout, priority the labels layout, estimate the content layout, stage the tags
     * layout and cost the assignee layout.
     */
    public ConstraintLayout getClDeadline() {
        return layoutDueDate;
    }

    public ConstraintLayout getClStartDate() {
        return layoutResponsible;
    }

    public ConstraintLayout getClEndDate() {
        return layoutPriority;
    }

    public ConstraintLayout getClStatus() {
        return layoutExecutors;
    }

    public ConstraintLayout getClPriority() {
        return layoutLabels;
    }

    public ConstraintLayout getItemEstimate() {
        return layoutContent;
    }

    public ConstraintLayout getClStage() {
        return layoutTags;
    }

    public ConstraintLayout getClCost() {
        return layoutAssignee;
    }

    /**
     * getIvStartRemove returns ivPriorityIcon and getIvEndRemove returns ivStatusIcon;
     * getCurrencyArrow returns imageCover.
     */
    public ImageView getIvStartRemove() {
        return ivPriorityIcon;
    }

    public ImageView getIvEndRemove() {
        return ivStatusIcon;
    }

    public ImageView getCurrencyArrow() {
        return imageCover;
    }

    /**
     * This getter is typed as TextInputEditText, so callers get the edit-text API directly.
     * getCostValue below returns inputTitle only as a TextView, so callers must cast it to use
     * edit-text methods.
     */
    public TextInputEditText getInputEstimateHours() {
        return inputDescription;
    }

    public TextView getCostValue() {
        return inputTitle;
    }

    /**
     * Each of the eleven TextView fields has exactly one getter in this group, and none under its
     * own field name; getCostValue adds inputTitle as a twelfth.
     */
    public TextView getTvConnectionAdd() {
        return tvCreatedDate;
    }

    public TextView getTvCurrency() {
        return tvStatusLabel;
    }

    /**
     * getTitle, getCreatedDate and getAuthor return tvResponsibleTitle, tvDueDate and
     * tvPriorityLabel. tvTitle, tvCreatedDate and tvAuthor are reached through getTvDeadlineEmpty,
     * getTvConnectionAdd and getTvEndDateValue.
     */
    public TextView getTitle() {
        return tvResponsibleTitle;
    }

    public TextView getCreatedDate() {
        return tvDueDate;
    }

    public TextView getAuthor() {
        return tvPriorityLabel;
    }

    public TextView getDescription() {
        return tvProgress;
    }

    public TextView getTvDeadlineEmpty() {
        return tvTitle;
    }

    public TextView getTvStartDateValue() {
        return tvLabelsTitle;
    }

    public TextView getTvEndDateValue() {
        return tvAuthor;
    }

    public TextView getTvStartTime() {
        return tvExecutorsTitle;
    }

    public TextView getTvEndTime() {
        return tvEstimate;
    }

    public static TaskDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is returned as TaskDetailsBinding, so the concrete class for
        // fragment_task_info must extend it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_task_info, root, attachToRoot);
    }
}
