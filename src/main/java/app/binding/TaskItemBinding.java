package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one task row, all non-null, and getRoot() returns root. There is no bind(), so
 * callers must supply every view.
 */
public final class TaskItemBinding implements androidx.viewbinding.ViewBinding {

	@NonNull
	public final View dividerBottom;

	@NonNull
	public final View dividerMiddle;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView titleText;

	// the int argument is not used
	public TaskItemBinding(@NonNull final ConstraintLayout root, @NonNull final View dividerTop,
			@NonNull final View dividerMiddle, @NonNull final View dividerBottom,
			@NonNull final ImageView iconView, @NonNull final TextView titleText, final int marker) {
		this.root = root;
		this.dividerTop = dividerTop;
		this.dividerMiddle = dividerMiddle;
		this.dividerBottom = dividerBottom;
		this.iconView = iconView;
		this.titleText = titleText;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	/** The profile header's views (item_header_user_profile) under the names of their ids. */
	public com.app.shtab.ui.custom.AvatarView getAvatarView() {
		return (com.app.shtab.ui.custom.AvatarView) dividerTop;
	}

	public ImageView getIvExit() {
		return (ImageView) dividerBottom;
	}

	public TextView getTvName() {
		return titleText;
	}
}
