/*
 * Currency fields, all nullable and defaulting to null, with data-class equality.
 */
package app.team

data class TeamCurrencyModel(
    var id: Int? = null,
    var code: String? = null,
    var symbol: String? = null,
    var decimals: Int? = null,
);
