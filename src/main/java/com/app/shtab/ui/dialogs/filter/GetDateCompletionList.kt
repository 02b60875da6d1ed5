/*
 * Fills the DATE_COMPLITION filter with calendar items from the factory, without a request.
 */
package com.app.shtab.ui.dialogs.filter

import app.filter.items.CalendarAdapterItem

internal suspend fun FilterViewModel.getDateCompletionList() {
    useCase.setItems(FilterType.DATE_COMPLITION, CalendarAdapterItem.Factory.createItems())
}
