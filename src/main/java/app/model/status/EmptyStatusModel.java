/*
 * Singleton status model, shared through INSTANCE, whose id, value and code are all zero; its
 * value is the boxed Integer 0.
 */
package app.model.status;

public final class EmptyStatusModel extends BaseStatusModel implements StatusModel {
	public static final EmptyStatusModel INSTANCE = new EmptyStatusModel();

	@Override
	public final int getId() {
		return 0;
	}

	@Override
	public final Object getValue() {
		return 0;
	}

	@Override
	public final int getCode() {
		return 0;
	}

	/**
	 * The constant hash agrees with equals, which treats any two EmptyStatusModel objects as
	 * equal.
	 */
	@Override
	public final int hashCode() {
		return 703276433;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof EmptyStatusModel)) {
			return false;
		}

		EmptyStatusModel emptyStatusModel = (EmptyStatusModel) other;

		return true;
	}

	@Override
	public final String toString() {
		return "EmptyStatusModel";
	}
}
