package app.filter.items;

import androidx.annotation.StringRes;

/**
 * A date option of the filter dialog (DateAdapterItem, CalendarAdapterItem, DatePickerAdapterItem):
 * the title it shows and the value it filters by, as a ValueSource of the filter state. A plain date item has the
 * type "date".
 */
public abstract class AdapterItem implements app.ui.adapters.ValueSource<Object> {
	@StringRes
	public abstract int getTitleResId();

	@Override
	public String getType() {
		return "date";
	}

	@Override
	public abstract Object getValue();
}
