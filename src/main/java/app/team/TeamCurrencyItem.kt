/*
 * Mutable currency record with code, decimals, id and symbol. Equality, hash and the string form
 * cover all four fields.
 */
package app.team

class TeamCurrencyItem {

    var code = "";
    private var decimals = 0;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamCurrencyItem) return false

        if (code != other.code) return false
        if (decimals != other.decimals) return false
        if (id != other.id) return false
        if (symbol != other.symbol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + decimals
        result = 31 * result + id
        result = 31 * result + symbol.hashCode()
        return result
    }

    override fun toString() =
        "TeamCurrencyItem(code=$code, " +
                "decimals=$decimals, " +
                "id=$id, " +
                "symbol=$symbol)";

    /**
     * Declared below the methods, but still set at construction, so a new instance compares with 0
     * and an empty symbol.
     */
    var id = 0;
    var symbol = "";

}
