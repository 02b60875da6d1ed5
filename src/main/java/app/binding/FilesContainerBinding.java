/*
 * Holds the nine views of the task files block found under a given root. The constructor is
 * private, so bind() is the only way to get one. bind() looks each id up in a fixed order while
 * keeping the current id in one variable. It then either builds the holder from all nine views or,
 * at the first absent one, throws an exception naming that id. The root itself is cast to
 * ConstraintLayout, so it must be one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.app.shtab.ui.custom.CircleProgressBar;

/**
 * Views of layout_files_container, a merge layout inflated into FilesContainerView: the task files list and its actions.
 */
public final class FilesContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSubtasksCollapse;

    @NonNull
    public final RecyclerView llSubtasks;

    @NonNull
    public final TextView tvDownloadAll;

    @NonNull
    public final TextView tvSubtaskExpand;

    @NonNull
    public final TextView tvSubtasksCount;

    @NonNull
    public final TextView tvSubtasksHint;

    @NonNull
    public final TextView tvUploadFile;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CircleProgressBar progressIndicator;

    /**
     * Private so that every instance comes from bind with all nine views present.
     */
    private FilesContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSubtasksCollapse,
            @NonNull RecyclerView llSubtasks,
            @NonNull TextView tvDownloadAll,
            @NonNull TextView tvSubtaskExpand,
            @NonNull TextView tvSubtasksCount,
            @NonNull TextView tvSubtasksHint,
            @NonNull TextView tvUploadFile,
            @NonNull ProgressBar progress,
            @NonNull CircleProgressBar progressIndicator) {
        this.rootView = rootView;
        this.ivSubtasksCollapse = ivSubtasksCollapse;
        this.llSubtasks = llSubtasks;
        this.tvDownloadAll = tvDownloadAll;
        this.tvSubtaskExpand = tvSubtaskExpand;
        this.tvSubtasksCount = tvSubtasksCount;
        this.tvSubtasksHint = tvSubtasksHint;
        this.tvUploadFile = tvUploadFile;
        this.progress = progress;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Narrows the View that ViewBinding asks for to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilesContainerBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // The order of these steps decides which view is reported when several are missing.
            // With both tv_download_all and progress absent, the break happens at tv_download_all,
            // and only that name appears.
            id = R.id.iv_subtasks_collapse;
            ImageView ivSubtasksCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSubtasksCollapse == null) {
                // Leaves the whole labeled block, skipping every later lookup, and reaches the
                // throw below with id still set.
                break missingId;
            }

            id = R.id.ll_subtasks;
            RecyclerView llSubtasks = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llSubtasks == null) {
                break missingId;
            }

            id = R.id.tv_download_all;
            TextView tvDownloadAll = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadAll == null) {
                break missingId;
            }

            id = R.id.tv_subtask_expand;
            TextView tvSubtaskExpand = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubtaskExpand == null) {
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

            id = R.id.tv_upload_file;
            TextView tvUploadFile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvUploadFile == null) {
                break missingId;
            }

            // progress and progressIndicator are two separate required views, a plain ProgressBar
            // and a CircleProgressBar.
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            CircleProgressBar progressIndicator = (CircleProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; casting rootView throws
            // ClassCastException if the root is another kind of view.
            return new FilesContainerBinding((ConstraintLayout) rootView, ivSubtasksCollapse, llSubtasks, tvDownloadAll, tvSubtaskExpand, tvSubtasksCount, tvSubtasksHint, tvUploadFile, progress, progressIndicator);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // failing id is readable.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
