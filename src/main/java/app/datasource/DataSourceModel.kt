package app.datasource

import app.ui.adapters.ValueSource

data class DataSourceModel(
    private var id: Int? = null,
    private var slug: String? = null,
    private var views_count: Int? = null,
    private var name: String,
    private var comment: String? = null,
    private var team: Int? = null,
) : ValueSource {
    /**
     * Always "datasource", whatever the name field holds.
     */
    override fun getName() = "datasource"

    /**
     * The id is the value, so it is null when no id was set.
     */
    override fun getValue(): Any? {
        return this.id
    }

    fun getId(): Int? {
        return id
    }

    fun getDataSourceName(): String {
        return name
    }
}
