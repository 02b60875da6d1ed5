package app.filter.items;

import androidx.annotation.StringRes;

/**
 * A date option of the filter dialog (DateAdapterItem, CalendarAdapterItem, DatePickerAdapterItem):
 * the title it shows and the value it filters by. A plain date item has the type "date".
 */
public abstract class AdapterItem {
	@StringRes
	public abstract int getTitleResId();

	public String getType() {
		return "date";
	}

	public abstract Object getValue();
}
