/*
 * Groups one-value data classes inside a FieldMapBuilder subclass, each wrapping an id, deadline,
 * column, status, order, from/to, stage or priority value in a Field subtype.
 */
package com.app.shtab.di

import androidx.annotation.Keep
import app.di.FieldMapBuilder

@Keep
class ChangePositionBuilder : FieldMapBuilder() {

    @Keep
    data class Id(val id: Int?) : Field<Int?>(id)

    @Keep
    data class Deadline(val deadline: String?) : Field<String?>(deadline)

    @Keep
    data class Column(val column: String?) : Field.StringField(column)

    @Keep
    data class Status(val status: Int?) : Field.IntField(status)

    /**
     * Order is the only non-nullable value here, so a Double must always be given.
     */
    @Keep
    data class Order(val order: Double) : Field<Double>(order)

    data class FieldFrom(val field_from: Int?) : Field.IntField(field_from)

    data class FieldTo(val field_to: Int?) : Field.IntField(field_to)

    @Keep
    data class Stage(val stage: Int?) : Field<Int?>(stage)

    @Keep
    data class Priority(val priority: String?) : Field.StringField(priority)
}
