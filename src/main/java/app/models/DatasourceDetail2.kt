/*
 * A datasource's comment, id, name, slug and team. All fields are private, so only toString and
 * data-class equality expose them.
 */
package app.models

data class DatasourceDetail2(
    private val comment: String,
    private val id: Int,
    private val name: String,
    private val slug: String,
    private val team: Int
) {
    override fun toString(): String {
        return "DatasourceDetail(comment=$comment, id=$id, name=$name, slug=$slug, team=$team)"
    }
}
