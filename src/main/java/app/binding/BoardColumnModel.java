/*
 * Holds the views of one board task card so callers read them as fields. inflate() creates the
 * card layout and hands its root to bind(), which looks up twelve ids in a fixed order. bind()
 * passes the found views by position to the constructor, so the id order and the casts in its
 * return must stay in step. A missing view stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.shtab.R;
import com.app.shtab.ui.custom.CardContentView;

/**
 * Views of item_task_card, one task card on a board column: its name, deadline and content badges,
 * the quick-action icons, the subtasks shown under it and the progress shown while an action on
 * the task runs.
 */
public final class BoardColumnModel implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final AppCompatTextView tvDeadline;

    @NonNull
    public final CardContentView cardContent;

    @NonNull
    public final ImageView ivDeadlineMenu;

    @NonNull
    public final ImageView ivPrioritiesMenu;

    @NonNull
    public final ImageView ivExecutorsMenu;

    @NonNull
    public final ImageView ivLabelsMenu;

    @NonNull
    public final ImageView ivSubtasksMenu;

    @NonNull
    public final ImageView ivDoneMenu;

    @NonNull
    public final ImageView ivTaskMenu;

    @NonNull
    public final LinearLayout subtasksLayout;

    @NonNull
    public final ProgressBar progress;

    /**
     * Takes views that are already found and checks none of them; bind is the usual caller.
     */
    public BoardColumnModel(@NonNull View rootView, @NonNull TextView tvTaskName, @NonNull AppCompatTextView tvDeadline,
            @NonNull CardContentView cardContent, @NonNull ImageView ivDeadlineMenu, @NonNull ImageView ivPrioritiesMenu,
            @NonNull ImageView ivExecutorsMenu, @NonNull ImageView ivLabelsMenu, @NonNull ImageView ivSubtasksMenu,
            @NonNull ImageView ivDoneMenu, @NonNull ImageView ivTaskMenu, @NonNull LinearLayout subtasksLayout,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.tvTaskName = tvTaskName;
        this.tvDeadline = tvDeadline;
        this.cardContent = cardContent;
        this.ivDeadlineMenu = ivDeadlineMenu;
        this.ivPrioritiesMenu = ivPrioritiesMenu;
        this.ivExecutorsMenu = ivExecutorsMenu;
        this.ivLabelsMenu = ivLabelsMenu;
        this.ivSubtasksMenu = ivSubtasksMenu;
        this.ivDoneMenu = ivDoneMenu;
        this.ivTaskMenu = ivTaskMenu;
        this.subtasksLayout = subtasksLayout;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardColumnModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from that parent without adding the root yet. The next line adds it only when
        // asked to and a parent exists, so a null parent gives a detached card.
        View root = inflater.inflate(R.layout.item_task_card, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BoardColumnModel bind(@NonNull View rootView) {
        // Position i here fills views[i] and the cast at the same position in the return. For
        // example R.id.card at 2 becomes cardContent, and R.id.progress at 11 becomes the
        // ProgressBar, so inserting an id means moving every later cast.
        int[] ids = {R.id.tv_task_name, R.id.tv_deadline, R.id.card, R.id.iv_deadline_menu, R.id.iv_priorities_menu,
                R.id.iv_executors_menu, R.id.iv_labels_menu, R.id.iv_subtasks_menu, R.id.iv_done_menu, R.id.iv_task_menu,
                R.id.ll_subtasks, R.id.progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id ends the loop: if iv_labels_menu at position 6 is absent, the
            // message names it and views 0 to 5 are dropped.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A view of another class under one of these ids throws ClassCastException here, not the
        // missing-view exception.
        return new BoardColumnModel(rootView, (TextView) views[0], (AppCompatTextView) views[1], (CardContentView) views[2],
                (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7],
                (ImageView) views[8], (ImageView) views[9], (LinearLayout) views[10], (ProgressBar) views[11]);
    }
}
