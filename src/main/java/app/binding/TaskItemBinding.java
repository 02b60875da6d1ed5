/*
 * View binding with six view slots (a root, three slots named as dividers, an icon and a title),
 * reused for several row layouts. inflate fills them from the label row and inflateConnectionLock
 * from the connection row. Each set of getters reads the slots under its layout's names and casts
 * where the slot's type is wider, so a getter suits only bindings built from its layout and may
 * otherwise throw ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.app.shtab.R;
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

	/** The label row (item_task_label): its checkbox stands in the divider places, as the row has no dividers. */
	public static TaskItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		// The row is inflated unattached and added to the parent by hand, so the returned root is
		// the row itself even when attachToParent is true.
		View root = inflater.inflate(com.app.shtab.R.layout.item_task_label, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		// viewId always holds the id being looked up, so the exception below names the first
		// missing view among checkbox, icon and label.
		int viewId = com.app.shtab.R.id.checkbox;
		View checkbox = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
		if (checkbox != null) {
			viewId = com.app.shtab.R.id.icon;
			ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
			if (icon != null) {
				viewId = com.app.shtab.R.id.label;
				TextView label = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
				if (label != null) {
					return new TaskItemBinding((ConstraintLayout) root, checkbox, checkbox, checkbox, icon, label, 0);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
	}

	public com.google.android.material.checkbox.MaterialCheckBox getCheckbox() {
		// Works for the label row, where dividerTop is the checkbox; on a connection row
		// dividerTop holds the remove ImageView and the cast throws.
		return (com.google.android.material.checkbox.MaterialCheckBox) dividerTop;
	}

	public ImageView getIcon() {
		return iconView;
	}

	public TextView getLabel() {
		return titleText;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	/** item_task_connection_lock: the remove button, the task's name and its slug. */
	public static TaskItemBinding inflateConnectionLock(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_task_connection_lock, parent, false);
		ImageView remove = view.findViewById(R.id.iv_remove);
		TextView name = view.findViewById(R.id.tv_task_name);
		// The remove view fills dividerTop and iconView, the task name fills dividerMiddle and
		// titleText, and tv_slug fills dividerBottom, which getLabelView reads back as a TextView.
		return new TaskItemBinding((ConstraintLayout) view, remove, name, view.findViewById(R.id.tv_slug), remove, name, 0);
	}

	public ImageView getIvRemove() {
		return iconView;
	}

	public View getSecondaryView() {
		return dividerMiddle;
	}

	public TextView getLabelView() {
		return (TextView) dividerBottom;
	}

	/** The profile header's views (item_header_user_profile) under the names of their ids. */
	public com.app.shtab.ui.custom.AvatarView getAvatarView() {
		// Casts dividerTop, so it succeeds only on bindings whose first slot holds an AvatarView;
		// neither factory in this class puts one there, and getIvExit likewise relies on
		// dividerBottom being an ImageView.
		return (com.app.shtab.ui.custom.AvatarView) dividerTop;
	}

	public ImageView getIvExit() {
		return (ImageView) dividerBottom;
	}

	public TextView getTvName() {
		return titleText;
	}
}
