/*
 * Interpolator that maps input in the range 0 to 1 onto a table of evenly spaced samples and
 * blends between neighbouring entries.
 */
package ui.animation;

import android.view.animation.Interpolator;

import app.misc.MiscHelpers;

public abstract class TableInterpolator implements Interpolator {
	public final float[] values;
	public final float step;

	public TableInterpolator(float[] values) {
		this.values = values;
		// This is the spacing between samples, and the table needs at least two entries for a pair
		// to exist.
		step = 1f / (values.length - 1);
	}

	@Override
	public final float getInterpolation(float t) {
		if (t >= 1f) {
			return 1f;
		}

		if (t <= 0f) {
			return 0f;
		}

		// Capping the index at length-2 keeps index+1 in range. For example, with 5 values and
		// t=0.6, index is 2, keyInput is 0.5 and linearInput is 0.4.
		int index = Math.min((int) ((values.length - 1) * t), values.length - 2);
		float keyInput = index * step;
		float keyOutput = values[index];
		float keyNextOutput = values[index + 1];
		float keyInputScale = step;
		float linearInput = (t - keyInput) / keyInputScale;

		return MiscHelpers.interpolate(keyNextOutput, keyOutput, linearInput, keyOutput);
	}
}
