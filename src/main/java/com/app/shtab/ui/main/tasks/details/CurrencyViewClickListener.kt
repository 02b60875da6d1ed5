package com.app.shtab.ui.main.tasks.details

import android.view.View
import app.subtask2.CurrencyView
import app.team.TeamCurrencyItem

/**
 * A tap on a currency row of the currency popup: hands on the currency the row carries as its tag.
 */
class CurrencyViewClickListener(
    private val view: CurrencyView,
    private val onSelect: (TeamCurrencyItem) -> Unit
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        onSelect(view.tag as TeamCurrencyItem)
    }
}
