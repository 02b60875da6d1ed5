/*
 * Value holder for two boolean flags, black and full_image, whose equality, hashing and text form
 * are all built from both flags.
 */
package app.model.status;

public final class TaskCoverSettings {
	private boolean black;

	private boolean full_image;

	public static final Companion Companion = new Companion();

	@Override
	public final int hashCode() {
		// The flags are hashed with the constants 1231 and 1237 and combined with 31; for example,
		// two false flags give 1237*31+1237 = 39584.
		return (((black ? 1231 : 1237) * 31) + (full_image ? 1231 : 1237));
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof TaskCoverSettings)) {
			return false;
		}

		TaskCoverSettings taskCoverSettings = (TaskCoverSettings) other;

		if (black != taskCoverSettings.black) {
			return false;
		}

		return full_image == taskCoverSettings.full_image;
	}

	@Override
	public final String toString() {
		return ("TaskCoverSettings(black=" + black + ", full_image=" + full_image + ')');
	}

	public static final class Companion {}
}
