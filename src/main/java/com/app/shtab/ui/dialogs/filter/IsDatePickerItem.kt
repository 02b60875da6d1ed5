/*
 * This predicate holds only for DatePickerAdapterItem instances, whatever AdapterItem subtype is
 * passed.
 */
package com.app.shtab.ui.dialogs.filter

import app.filter.items.AdapterItem
import app.filter.items.DatePickerAdapterItem

/**
 * Matches date picker items.
 */
private object IsDatePickerItem : (AdapterItem) -> Boolean {

    override fun invoke(item: AdapterItem): Boolean {
        return item is DatePickerAdapterItem
    }
}
