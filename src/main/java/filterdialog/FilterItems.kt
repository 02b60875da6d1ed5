package filterdialog

import app.filter.items.DatePickerAdapterItem
import com.app.shtab.ui.dialogs.filter.FilterType
import com.app.shtab.ui.dialogs.filter.FiltersDialogFragment

/** A row of the filters dialog: it learns its filter type and whom it tells of a tap. */
interface FilterItemBindable {
    fun bind(item: FilterType, clickListener: FiltersDialogFragment.ItemClickListener)
}

/** A row that shows how many values of its filter are chosen. */
interface CounterItem : FilterItemBindable {
    fun setCounter(counter: Int)
}

/** A row that opens its list in place; the dialog folds the others. */
interface ExpandableFilterItem : FilterItemBindable {
    fun collapse()
}

/** A date row, whose range chip the dialog's date picker fills in. */
interface DatePickerFilterItem {
    fun removeDatePickerItem()

    fun updateDatePicker(item: DatePickerAdapterItem)
}

/** What a row tells the dialog: it was tapped, or its search text changed. */
interface FilterItemListener {
    fun onFilterClicked(item: FilterType)

    fun onQueryChanged(item: FilterType, query: String?)
}
