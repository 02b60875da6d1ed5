package app.di

import com.app.shtab.di.Field

abstract class FieldMapBuilder {

    private val mutableResult = ArrayList<Field<*>>()
    val result: List<Field<*>>
        get() = mutableResult

    /**
     * Returns this for chaining. Duplicate fields are kept in insertion order.
     */
    fun addField(field: Field<*>): FieldMapBuilder {
        mutableResult.add(field)
        return this
    }

    // Each entry is keyed by the name of the first field declared in the Field's class.
    fun build(): Map<String, Any?> {
        // If two entries resolve to the same name, toMap keeps the later value.
        return mutableResult
            .asSequence()
            .map {
                // A Field class that declares no fields makes first() throw
                // NoSuchElementException.
                it::class.java
                    .declaredFields
                    .asSequence()
                    .first()
                    .name to it.value
            }.toMap()
    }
}
