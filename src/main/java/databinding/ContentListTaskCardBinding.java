/*
 * Holds the looked-up views of one task row: its root ConstraintLayout, the comment and subtask
 * badges, the deadline text and the task name. The public constructor only stores the references
 * it is given, so whoever builds it must have found each view already. getRoot returns the stored
 * root so the row can be handed on as one view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.app.shtab.ui.main.tasks.list.ListItemBadge;

/**
 * Views of content_list_task_card, one task row of the list; ContentListAdapter looks them up.
 */
public final class ContentListTaskCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListItemBadge badgeComment;

    @NonNull
    public final ListItemBadge badgeSubtask;

    @NonNull
    public final AppCompatTextView tvDeadline;

    @NonNull
    public final TextView tvTaskName;

    public ContentListTaskCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListItemBadge badgeComment,
            @NonNull ListItemBadge badgeSubtask,
            @NonNull AppCompatTextView tvDeadline,
            @NonNull TextView tvTaskName) {
        this.rootView = rootView;
        this.badgeComment = badgeComment;
        this.badgeSubtask = badgeSubtask;
        this.tvDeadline = tvDeadline;
        this.tvTaskName = tvTaskName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
