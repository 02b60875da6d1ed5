/*
 * View binding that holds a container, an icon and a divider, plus a variant number chosen by
 * whoever builds it; getRoot returns the container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleBinding implements ViewBinding {
	public final int variant;
	public final View container;
	public final ImageView icon;
	public final View divider;

	public ToggleBinding(View container, ImageView icon, View divider, int variant) {
		this.variant = variant;
		this.container = container;
		this.icon = icon;
		this.divider = divider;
	}

	@Override
	public final View getRoot() {
		int variant = this.variant;
		View container = this.container;
		// variant 0 has a plain root view; the others a ConstraintLayout
		switch (variant) {
			case 0:
				break;
			default:
				// The cast does not change the returned object, but it throws ClassCastException
				// when the container is not a ConstraintLayout.
				container = (ConstraintLayout) container;
				break;
		}
		return container;
	}
}
