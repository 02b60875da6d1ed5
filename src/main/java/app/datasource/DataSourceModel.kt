package app.datasource

import app.ui.adapters.ValueSource
import com.google.gson.annotations.SerializedName

data class DataSourceModel(
    private var id: Int? = null,
    private var slug: String? = null,
    private var views_count: Int? = null,
    @SerializedName("name") private var dataSourceName: String,
    private var comment: String? = null,
    private var team: Int? = null,
) : ValueSource<Any?> {
    /**
     * Always "datasource", whatever the name field holds.
     */
    override val name get() = "datasource"

    /**
     * The id is the value, so it is null when no id was set.
     */
    override val value: Any?
        get() = this.id

    fun getId(): Int? {
        return id
    }

    fun getDataSourceName(): String {
        return dataSourceName
    }
}
