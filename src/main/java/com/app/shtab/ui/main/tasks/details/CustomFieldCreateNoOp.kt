/*
 * A custom-field callback that accepts a value and does nothing.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.models.task.CustomFieldValue

object CustomFieldCreateNoOp: (CustomFieldValue) -> Unit{

    override fun invoke(p1: CustomFieldValue) {

    }
}
