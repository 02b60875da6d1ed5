/*
 * Fills the DATE_CREATION filter from the same factory call used for completion dates.
 */
package com.app.shtab.ui.dialogs.filter

import app.filter.items.CalendarAdapterItem

internal suspend fun FilterViewModel.getDateCreationList() {
    useCase.setItems(FilterType.DATE_CREATION, CalendarAdapterItem.Factory.createItems())
}
