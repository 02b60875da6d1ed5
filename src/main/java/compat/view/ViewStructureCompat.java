/*
 * Holds a ViewStructure and offers static helpers that pass a class name, content description,
 * dimensions or text straight to a given structure.
 */
package compat.view;

import android.view.ViewStructure;

public final class ViewStructureCompat {
	public final ViewStructure structure;

	public ViewStructureCompat(ViewStructure structure) {
		this.structure = structure;
	}

	public static final class ViewStructureApi {
		public static void setClassName(ViewStructure viewStructure, String className) {
			viewStructure.setClassName(className);
		}

		public static void setContentDescription(ViewStructure viewStructure, CharSequence contentDescription) {
			viewStructure.setContentDescription(contentDescription);
		}

		/**
		 * Arguments reach the platform in its own order: left, top, scroll x and y, then width and
		 * height.
		 */
		public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
			viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
		}

		public static void setText(ViewStructure viewStructure, CharSequence text) {
			viewStructure.setText(text);
		}
	}
}
