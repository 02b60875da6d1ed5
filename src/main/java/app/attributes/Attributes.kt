/*
 * Declares an abstract store of values that are read through typed keys, with subclasses supplying
 * both the single lookup and the full map.
 */
package app.attributes

abstract class Attributes {

    abstract fun  <T: Any> getAttribute(key: AttributeKey<T>): T
    abstract fun getAttributes(): Map<AttributeKey<*>, Any>

    class AttributeKey<T: Any>(val name: String) {
        // Equality looks only at the name and ignores T, so two keys with the same name but
        // different value types count as equal.
        override fun equals(other: Any?): Boolean {
            return (other as? AttributeKey<*>)?.let {
                name == it.name
            } ?: false
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    class Absent<T: Any>
}
