package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

internal suspend fun TaskDetailsViewModel.getTaskDetailsAction() {
    val result = taskRepository.mobileApiDataSource.getTaskDetails(taskId)

    if (result.isSuccess) {
        val taskDetails = result.getDataOrThrow()

        fileUploadState.value = taskDetails

        // Type fields that point to a custom field and have no default field
        val fieldsId = taskDetails.type?.fields
            ?.filter { it.field != null && it.defaultField == null }
            ?.mapNotNull { it.field }
            ?.toSet()
            .orEmpty()

        // Null entries are dropped because fieldsId never holds null. Order follows customFields,
        // not the type's field list.
        val customFields = taskDetails.customFields
            ?.filter { fieldsId.contains(it?.id) }
            ?.toList()
            .orEmpty()

        val fields = mutableListOf<BaseCustomField>()
        customFields.forEach {
            // The type field whose own id equals the custom field id, or null when none matches.
            val field = taskDetails.type?.fields
                ?.firstOrNull { field -> field.id == it.id }
            fields.add(BaseCustomField.create(it, field))
        }

        TaskInfoState.SuccessResult(fields.toList()).let { taskDetailsState.value = it }
    } else {
        // Failures leave taskDetailsState unchanged.
        errorState.emit(result)
    }
}
