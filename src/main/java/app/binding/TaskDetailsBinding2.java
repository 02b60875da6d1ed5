/*
 * Binds the task details screen: a coordinator root with an app bar, a header, a scrolling pane of
 * task fields and containers for subtasks, checklists, files, custom fields and comments. The task
 * fields cover dates, status, priority, estimate, stage, connections, labels and cost. The public
 * constructor has mapBindings fill a 65-slot array. The private constructor passes most slots to
 * TaskDetailsBinding, turns the header slot into an ArrowItemBinding through bindHeader(), casts
 * the layout-only views and registers the binding on the root. The dirty-flag long is the only
 * state: invalidateAll() sets it, executeBindings() clears it, and no view is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.app.shtab.R$id;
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

public final class TaskDetailsBinding2 extends TaskDetailsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 2 through 64. Slot 0 (the coordinator) and slot 1 (the app bar) are not
        // listed here; the constructor still reads both from the same array.
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the header's root view, which bindHeader() later wraps in an
        // ArrowItemBinding.
        sViewsWithIds.put(R$id.header, 2);
        sViewsWithIds.put(R$id.menu_scroll_pane, 3);
        sViewsWithIds.put(R$id.progress, 4);
        sViewsWithIds.put(R$id.tv_slug, 5);
        sViewsWithIds.put(R$id.tv_create_date, 6);
        sViewsWithIds.put(R$id.tv_creator_hint, 7);
        sViewsWithIds.put(R$id.tv_creator_name, 8);
        sViewsWithIds.put(R$id.tv_task_name, 9);
        sViewsWithIds.put(R$id.iv_task_icon, 10);
        sViewsWithIds.put(R$id.wv_description, 11);
        sViewsWithIds.put(R$id.vv, 12);
        sViewsWithIds.put(R$id.barrierTop, 13);
        sViewsWithIds.put(R$id.subtask_container, 14);
        sViewsWithIds.put(R$id.checklist_container, 15);
        sViewsWithIds.put(R$id.files_container, 16);
        sViewsWithIds.put(R$id.til_executor, 17);
        sViewsWithIds.put(R$id.til_responsible, 18);
        sViewsWithIds.put(R$id.cl_deadline, 19);
        sViewsWithIds.put(R$id.guideline_deadline, 20);
        sViewsWithIds.put(R$id.guideline_deadline2, 21);
        sViewsWithIds.put(R$id.iv_deadline_icon, 22);
        sViewsWithIds.put(R$id.tv_add_hint, 23);
        sViewsWithIds.put(R$id.cl_start_date, 24);
        sViewsWithIds.put(R$id.tv_start_hint, 25);
        sViewsWithIds.put(R$id.tv_start_date, 26);
        sViewsWithIds.put(R$id.tv_start_time, 27);
        sViewsWithIds.put(R$id.iv_start_remove, 28);
        sViewsWithIds.put(R$id.cl_end_date, 29);
        sViewsWithIds.put(R$id.tv_end_hint, 30);
        sViewsWithIds.put(R$id.tv_end_date, 31);
        sViewsWithIds.put(R$id.tv_end_time, 32);
        sViewsWithIds.put(R$id.iv_end_remove, 33);
        sViewsWithIds.put(R$id.cl_status, 34);
        sViewsWithIds.put(R$id.guideline_status, 35);
        sViewsWithIds.put(R$id.iv_status_icon, 36);
        sViewsWithIds.put(R$id.sv_status, 37);
        sViewsWithIds.put(R$id.cl_priority, 38);
        sViewsWithIds.put(R$id.guideline_priority, 39);
        sViewsWithIds.put(R$id.iv_priority_icon, 40);
        sViewsWithIds.put(R$id.sv_priority, 41);
        sViewsWithIds.put(R$id.item_estimate, 42);
        sViewsWithIds.put(R$id.guideline_estimate, 43);
        sViewsWithIds.put(R$id.iv_estimate_icon, 44);
        sViewsWithIds.put(R$id.et_hours, 45);
        sViewsWithIds.put(R$id.tv_double_dash, 46);
        sViewsWithIds.put(R$id.et_minutes, 47);
        sViewsWithIds.put(R$id.cl_stage, 48);
        sViewsWithIds.put(R$id.guideline_stage, 49);
        sViewsWithIds.put(R$id.iv_stage_icon, 50);
        sViewsWithIds.put(R$id.sv_stage, 51);
        sViewsWithIds.put(R$id.cl_connections, 52);
        sViewsWithIds.put(R$id.guideline_connections, 53);
        sViewsWithIds.put(R$id.iv_connection_icon, 54);
        sViewsWithIds.put(R$id.tv_connection_add, 55);
        sViewsWithIds.put(R$id.til_labels, 56);
        sViewsWithIds.put(R$id.cl_cost, 57);
        sViewsWithIds.put(R$id.guideline_cost, 58);
        sViewsWithIds.put(R$id.iv_price_icon, 59);
        sViewsWithIds.put(R$id.et_cost, 60);
        sViewsWithIds.put(R$id.tv_currency, 61);
        sViewsWithIds.put(R$id.currency_arrow, 62);
        sViewsWithIds.put(R$id.customFieldContainer, 63);
        sViewsWithIds.put(R$id.comment_container, 64);
    }

    /**
     * The initial -1 is non-zero, so hasPendingBindings() already returns true while the
     * constructor is still running.
     */
    public long mDirtyFlags = -1L;

    public TaskDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 65 slots, indices 0 to 64, matching the highest mapped index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 65, null, sViewsWithIds));
    }

    private TaskDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the base constructor's order, not slot order: slot 1 first, then
        // 15, 57, 19 and so on. bindHeader() must be static because it runs while the super()
        // arguments are evaluated, before this object exists. Any slot whose view has a different
        // type throws ClassCastException before the base constructor runs.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (ChecklistContainerView) bindings[15],
                (ConstraintLayout) bindings[57], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[38], (ConstraintLayout) bindings[48], (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[34], (CommentContainerView) bindings[64], (ImageView) bindings[62],
                (CustomFieldsContainerView) bindings[63], (TextInputEditText) bindings[60],
                (TextInputEditText) bindings[45], (TextInputEditText) bindings[47],
                (FilesContainerView) bindings[16], bindHeader(bindings[2]), (ConstraintLayout) bindings[42],
                (ImageView) bindings[33], (ImageView) bindings[28], (NestedScrollView) bindings[3],
                (ProgressBar) bindings[4], (SubtaskContainerView) bindings[14], (StatusView) bindings[41],
                (StatusView) bindings[51], (StatusView) bindings[37], (TaskInfoExecutorList) bindings[17],
                (TaskInfoLabelList) bindings[56], (TaskInfoResponsibleList) bindings[18], (TextView) bindings[23],
                (TextView) bindings[55], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[61],
                (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[5], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[9], (EditorWebView) bindings[11]);
        // Slot 1 is cast a second time so its tag can be cleared below.
        AppBarLayout appBarAdd = (AppBarLayout) bindings[1];
        // These casts check each layout-only view's type; a mismatch throws ClassCastException
        // during construction.
        Barrier barrierTopAdd = (Barrier) bindings[13];
        ConstraintLayout clConnectionsAdd = (ConstraintLayout) bindings[52];
        Guideline guidelineConnectionsAdd = (Guideline) bindings[53];
        Guideline guidelineCostAdd = (Guideline) bindings[58];
        Guideline guidelineDeadlineAdd = (Guideline) bindings[20];
        Guideline guidelineDeadline2Add = (Guideline) bindings[21];
        Guideline guidelineEstimateAdd = (Guideline) bindings[43];
        Guideline guidelinePriorityAdd = (Guideline) bindings[39];
        Guideline guidelineStageAdd = (Guideline) bindings[49];
        Guideline guidelineStatusAdd = (Guideline) bindings[35];
        ImageView ivConnectionIconAdd = (ImageView) bindings[54];
        ImageView ivDeadlineIconAdd = (ImageView) bindings[22];
        ImageView ivEstimateIconAdd = (ImageView) bindings[44];
        ImageView ivPriceIconAdd = (ImageView) bindings[59];
        ImageView ivPriorityIconAdd = (ImageView) bindings[40];
        ImageView ivStageIconAdd = (ImageView) bindings[50];
        ImageView ivStatusIconAdd = (ImageView) bindings[36];
        ImageView ivTaskIconAdd = (ImageView) bindings[10];
        TextView tvCreatorHintAdd = (TextView) bindings[7];
        TextView tvDoubleDashAdd = (TextView) bindings[46];
        TextView tvEndHintAdd = (TextView) bindings[30];
        TextView tvStartHintAdd = (TextView) bindings[25];
        View vvAdd = (View) bindings[12];
        // Clears the tags on the app bar and the coordinator root, then stores this binding under
        // the dataBinding tag id on root.
        appBarAdd.setTag((Object) null);
        // Slot 0 is the root of the mapped tree, a CoordinatorLayout in this layout.
        CoordinatorLayout coordinatorAdd = (CoordinatorLayout) bindings[0];
        coordinatorAdd.setTag((Object) null);
        root.setTag(androidx.databinding.library.R$id.dataBinding, this);
        // Moves the flags from -1 to 1 and schedules a rebind.
        invalidateAll();
    }

    // Binds the included header layout; a missing required child view is reported by its resource name.
    private static ArrowItemBinding bindHeader(Object headerObject) {
        // A null slot yields a null header binding rather than an exception.
        if (headerObject == null) {
            return null;
        }
        View headerView = (View) headerObject;
        // id is updated before each lookup, so when a lookup fails, id still holds the first
        // missing view and no further lookups run. Example: if iv_back and iv_eye are found but
        // iv_link is not, id stays iv_link and the message ends with iv_link's full resource name.
        int id = R$id.iv_back;
        // Children are looked up in a fixed order: iv_back, iv_eye, iv_link, iv_menu, tv_back.
        ImageView ivBackAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, id);
        if (ivBackAdd != null) {
            id = R$id.iv_eye;
            ImageView ivEyeAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, id);
            if (ivEyeAdd != null) {
                id = R$id.iv_link;
                ImageView ivLinkAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, id);
                if (ivLinkAdd != null) {
                    id = R$id.iv_menu;
                    ImageView ivMenuAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, id);
                    if (ivMenuAdd != null) {
                        id = R$id.tv_back;
                        TextView tvBackAdd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, id);
                        if (tvBackAdd != null) {
                            // Reached only when all five children are found. The header root must
                            // be a ConstraintLayout, or this cast throws ClassCastException.
                            return new ArrowItemBinding((ConstraintLayout) headerView, ivBackAdd, ivEyeAdd, ivLinkAdd,
                                    ivMenuAdd, tvBackAdd, 3);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id. For an id that is
        // not in the resources, it throws Resources.NotFoundException instead.
        String resourceName = headerView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, which callers see while this binding is being
        // constructed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every flag; no view is updated.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and true again after each
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: the flag is -1 at field init, 1 after this line and 0 after
            // executeBindings().
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change ever marks this binding dirty.
        return false;
    }
}
