/*
 * A list of TeamCurrencyItem. Each override only forwards to ArrayList, so contains, indexOf,
 * lastIndexOf and remove compare items with TeamCurrencyItem's equals.
 */
package com.app.shtab.domain.models.team

import app.team.TeamCurrencyItem

class TeamCurrency : ArrayList<TeamCurrencyItem>(){
    override fun contains(element: TeamCurrencyItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TeamCurrencyItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TeamCurrencyItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TeamCurrencyItem): Boolean {
        return super.remove(element)
    }
}
