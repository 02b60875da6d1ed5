package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun TaskDetailsViewModel.updateCustomField(
    fieldUpdate: TaskDetailsViewModel.FieldUpdate,
    dispatcher: CoroutineScope,
    updateState: Boolean,
    success: (CustomFieldValue) -> Unit
) {
    // The task id goes in the request body as well as the call arguments.
    val updateCustomField = fieldUpdate.toRequestValue(gson).also {
        it.task = taskId
    }

    val result = taskRepository.mobileApiDataSource.updateCustomField(
        taskId = taskId,
        customFieldId = fieldUpdate.id!!,
        updateCustomField = updateCustomField
    )

    if (result.isSuccess) {
        val customFieldValue = result.getDataOrThrow()

        if (updateState) {
            (taskDetails.state.value as? TaskInfoState.SuccessResult)?.let { success ->
                val oldField =
                    success.items.find { it.id == fieldUpdate.jsonValue.id } ?: return@let

                // Replace the updated value inside the field's values
                val values = mutableListOf<CustomFieldValue>().apply {
                    addAll(oldField.customField.values)
                }
                // If no existing value has this id, the index is -1 and the assignment throws.
                values[values.indexOf(values.find { it.id == customFieldValue.id })] = customFieldValue
                val customField = oldField.customField.copy(values = values)

                // Rebuilt with no type field attached.
                val copyCustomField = BaseCustomField.create(customField, null)

                // Put the rebuilt field in place of the old one
                val items = mutableListOf<BaseCustomField>().apply { addAll(success.items) }
                // oldField came from this list, so the index is never -1.
                val index = items.indexOf(oldField)
                items.removeAt(index)
                // If create returns null, the old field is removed and nothing takes its place.
                copyCustomField?.let { items.add(index, it) }

                TaskInfoState.SuccessResult(items).let { taskDetailsState.value = it }
            }
        }

        // Runs after the state update, on Main, in the caller's scope.
        dispatcher.launch(Dispatchers.Main) {
            success(result.getDataOrThrow())
        }
    } else {
        errorState.emit(result)
    }

}
