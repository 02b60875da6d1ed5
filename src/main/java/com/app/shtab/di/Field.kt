package com.app.shtab.di

import androidx.annotation.Keep

/**
 * Sealed, so every subclass must be declared in this module and package.
 */
@Keep
sealed class Field<T>(val value: T) {
    // Name of the first field declared by the concrete subclass
    val name: String
        get() = javaClass.declaredFields.first().name

    abstract class StringField(value: String?) : Field<String?>(value)
    abstract class IntField(value: Int?) : Field<Int?>(value)
}
