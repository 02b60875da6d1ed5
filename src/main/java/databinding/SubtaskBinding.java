/*
 * Finds and holds the views of the subtask section: the input and its TextInputLayout, the
 * collapse icon, the list, a progress bar, and the add label, count and hint. bind looks each one
 * up by id under the given root in declaration order. It returns a binding only when all eight are
 * found and otherwise throws with the first missing id's name. The constructor is private, so bind
 * is the only way to get an instance; getEditText returns the same EditText as the public
 * etAddSubtask field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout_subtask_container, a merge layout inflated into SubtaskContainerView.
 */
public final class SubtaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etAddSubtask;

    @NonNull
    public final ImageView ivSubtasksCollapse;

    @NonNull
    public final RecyclerView llSubtasks;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView tvAddSubtask;

    @NonNull
    public final TextView tvSubtasksCount;

    @NonNull
    public final TextView tvSubtasksHint;

    /**
     * Reached only from bind, so all eight view fields come from successful lookups.
     */
    private SubtaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etAddSubtask,
            @NonNull ImageView ivSubtasksCollapse,
            @NonNull RecyclerView llSubtasks,
            @NonNull ProgressBar progress,
            @NonNull TextInputLayout textInputLayout,
            @NonNull TextView tvAddSubtask,
            @NonNull TextView tvSubtasksCount,
            @NonNull TextView tvSubtasksHint) {
        this.rootView = rootView;
        this.etAddSubtask = etAddSubtask;
        this.ivSubtasksCollapse = ivSubtasksCollapse;
        this.llSubtasks = llSubtasks;
        this.progress = progress;
        this.textInputLayout = textInputLayout;
        this.tvAddSubtask = tvAddSubtask;
        this.tvSubtasksCount = tvSubtasksCount;
        this.tvSubtasksHint = tvSubtasksHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The input, as the subtask input's action listener reads it. */
    @NonNull
    public EditText getEditText() {
        // Same instance as etAddSubtask; both names reach one view.
        return etAddSubtask;
    }

    /**
     * rootView is the container the merge layout was inflated into; it must be a ConstraintLayout,
     * since the return casts it.
     */
    @NonNull
    public static SubtaskBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // Checks run from the input first to the hint last, and the first absent view ends the
            // chain; a layout missing both et_add_subtask and progress reports only
            // et_add_subtask.
            id = R.id.et_add_subtask;
            EditText etAddSubtask = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etAddSubtask == null) {
                break missingId;
            }

            id = R.id.iv_subtasks_collapse;
            ImageView ivSubtasksCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSubtasksCollapse == null) {
                break missingId;
            }

            id = R.id.ll_subtasks;
            RecyclerView llSubtasks = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llSubtasks == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The id is spelled textInputLayout here, unlike the snake_case ids around it; the
            // layout's id must match this exact spelling or the lookup returns null.
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_subtask;
            TextView tvAddSubtask = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddSubtask == null) {
                break missingId;
            }

            id = R.id.tv_subtasks_count;
            TextView tvSubtasksCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubtasksCount == null) {
                break missingId;
            }

            id = R.id.tv_subtasks_hint;
            TextView tvSubtasksHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubtasksHint == null) {
                break missingId;
            }

            // All eight views were found; the cast of rootView to ConstraintLayout throws
            // ClassCastException if the container is some other type.
            return new SubtaskBinding((ConstraintLayout) rootView, etAddSubtask, ivSubtasksCollapse, llSubtasks, progress, textInputLayout, tvAddSubtask, tvSubtasksCount, tvSubtasksHint);
        }
        // The failed id is turned into its full resource name so the message says which view the
        // layout lacks.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
