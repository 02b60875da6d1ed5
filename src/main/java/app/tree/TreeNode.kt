/*
 * Tree node holding optional data, a depth, name and id, plus mutable child, expand, selection and
 * path state. Equality and hashing use the fields but never path.
 */
package app.tree

class TreeNode<T>(
    private val _data: T?,
    var depth: Int,
    val name: String?,
    val id: Int,
    var hasChild:Boolean = false,
    var isChild: Boolean = false,
    var expand:Boolean = true
){
    /**
     * Throws IllegalStateException when the node was built with null data.
     */
    val data: T
        get() = checkNotNull(_data)
    var path:String = "/root"
    var selected:Boolean = false
    /**
     * Equality depends on mutable fields such as expand and selected, so do not change them on
     * nodes stored in hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TreeNode<*>

        if (depth != other.depth) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (hasChild != other.hasChild) return false
        if (isChild != other.isChild) return false
        if (expand != other.expand) return false
        if (selected != other.selected) return false
        if (_data != other._data) return false

        return true
    }

    /**
     * Starts from 31 + depth and folds in each further field with a multiply-by-31 step.
     */
    override fun hashCode(): Int {
        var result = 31 + depth
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + hasChild.hashCode()
        result = 31 * result + expand.hashCode()
        result = 31 * result + hasChild.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + (_data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TreeNode(data=$_data, depth=$depth, name=$name, id=$id, hasChild=$hasChild, isChild=$isChild, expand=$expand, selected=$selected)"
    }
}
