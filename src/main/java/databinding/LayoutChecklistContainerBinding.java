/*
 * Holds the views of the checklist section: the new-item input and its TextInputLayout, the
 * collapse icon, the item list, a progress bar, and the add label, count and hint. The public
 * constructor stores the references it is given, and getRoot returns the root. getInput returns
 * the same EditText as etAddSubtask, so code reading through either name reaches one view.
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
 * Views of layout_checklist_container, a merge layout inflated into ChecklistContainerView, which looks them up.
 */
public final class LayoutChecklistContainerBinding implements ViewBinding {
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
     * The caller supplies every view; nothing is looked up or checked here, so a wrong reference
     * is stored as it is.
     */
    public LayoutChecklistContainerBinding(@NonNull ConstraintLayout rootView,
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

    /** The new item's input, as the input's action handler reads it. */
    @NonNull
    public EditText getInput() {
        // Returns the field itself, so changes made through this reference show on etAddSubtask
        // too.
        return etAddSubtask;
    }
}
