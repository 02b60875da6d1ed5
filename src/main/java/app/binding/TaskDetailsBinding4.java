package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a task details layout that includes a nested input-field binding: the comment container
 * (layout_comment_container), bound by CommentsBinding.
 */
public abstract class TaskDetailsBinding4 extends ViewDataBinding {
   public final ImageView icon;
   public final InputFieldBaseBinding inputField;
   public final LinearLayout header;
   public final LinearLayout footer;
   public final ConstraintLayout content;
   public final AppCompatImageView actionIcon;
   public final TextView titleText;
   public final TextView valueText;
   public final ProgressBar progress;
   /**
    * Not final. Subclasses assign it through setViewModel.
    */
   public TaskDetailsViewModel viewModel;

   /**
    * The parameter order differs from the field order. Callers must follow the constructor list,
    * with inputField third and progress seventh.
    */
   public TaskDetailsBinding4(Object component, View root, LinearLayout header, ConstraintLayout content, InputFieldBaseBinding inputField, ImageView icon, AppCompatImageView actionIcon, LinearLayout footer, ProgressBar progress, TextView titleText, TextView valueText) {
      super(component, root, 1);
      this.header = header;
      this.content = content;
      this.inputField = inputField;
      this.icon = icon;
      this.actionIcon = actionIcon;
      this.footer = footer;
      this.progress = progress;
      this.titleText = titleText;
      this.valueText = valueText;
   }

   public abstract void setViewModel(TaskDetailsViewModel viewModel);

   // The comment container reads its views by their ids' names: the constructor takes them in the
   // ids' alphabetical order (attachments_container, the root, the included input, then
   // iv_comments_collapse, iv_comments_sorting, ll_comments, progress, tv_comments_count,
   // tv_comments_hint).
   public LinearLayout getAttachmentsContainer() {
      return header;
   }

   public InputFieldBaseBinding getCommentsLayout() {
      return inputField;
   }

   public ImageView getIvCommentsCollapse() {
      return icon;
   }

   public AppCompatImageView getIvCommentsSorting() {
      return actionIcon;
   }

   public LinearLayout getLlComments() {
      return footer;
   }

   public TextView getTvCommentsCount() {
      return titleText;
   }

   public TextView getTvCommentCount() {
      return titleText;
   }

   public TextView getTvCommentsHint() {
      return valueText;
   }
}
