/*
 * One ancestor of a view, with its ids, display fields and type. Avatar and datasource_id may be
 * absent, and toString names it ViewParent.
 */
package app.models

data class ViewParent2(
    val avatar: String? = null,
    val datasource_id: Int? = null,
    val emoji: String,
    val icon: String,
    val id: Int,
    val name: String,
    val parent_id: Int,
    val type: String
) {
    override fun toString(): String {
        return "ViewParent(avatar=$avatar, datasource_id=$datasource_id, emoji=$emoji, icon=$icon, id=$id, name=$name, parent_id=$parent_id, type=$type)"
    }
}
