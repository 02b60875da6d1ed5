/*
 * Holds one data source record and exposes it to adapters as a ValueSource whose type is always
 * "datasource" and whose value is the id, which may be null.
 */
package app.datasource

import app.ui.adapters.ValueSource

data class DataSourceModel(
    private var id: Int? = null,
    private var slug: String? = null,
    private var views_count: Int? = null,
    private var name: String,
    private var comment: String? = null,
    private var team: Int? = null,
) : ValueSource<Any?> {
    override val type get() = "datasource"

    override val value: Any?
        get() = this.id

    fun getId(): Int? {
        return id
    }

    fun getDataSourceName(): String {
        return name
    }
}
