package app.model.status;

import app.ui.adapters.ValueSource;

public abstract class BaseStatusModel implements ValueSource<Object>, Identifiable {
	/**
	 * Final, so every status model reports the type "status".
	 */
	@Override
	public final String getType() {
		return "status";
	}

	public abstract int getCode();
}
