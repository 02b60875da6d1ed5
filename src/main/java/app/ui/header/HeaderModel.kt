/*
 * Plain data for one header entry, which bindHeader reads for the title and visual; every property
 * is exposed as a Java field.
 */
package app.ui.header

data class HeaderModel(
    @JvmField
    val avatar: String?,
    @JvmField
    val datasource_id: Int?,
    @JvmField
    val emoji: String,
    @JvmField
    val icon: String,
    @JvmField
    val id: Int,
    @JvmField
    val name: String,
    @JvmField
    val parent_id: Int?,
    @JvmField
    val type: String
)
