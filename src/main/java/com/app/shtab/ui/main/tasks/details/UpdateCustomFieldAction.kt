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
        it.setTask(taskId)
    }

    val result = taskRepository.mobileApiDataSource.updateCustomField(
        teamId = taskId,
        fieldId = fieldUpdate.id!!,
        body = updateCustomField
    )

    if (result.isSuccess) {
        val customFieldValue = result.getDataOrThrow()

        if (updateState) {
            (taskDetails.value as? TaskInfoState.SuccessResult)?.let { success ->
                val oldField =
                    success.items.find { it.id == fieldUpdate.body.field } ?: return@let

                // Replace the updated value inside the field's values
                val values = mutableListOf<CustomFieldValue>().apply {
                    addAll(oldField.customField.values)
                }
                // A value the field did not hold yet (one made by this update) is added to it.
                val valueIndex = values.indexOfFirst { it.id == customFieldValue.id }
                if (valueIndex < 0) values.add(customFieldValue) else values[valueIndex] = customFieldValue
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

        // Runs after the state update, on Main, in the caller's scope; a failure only goes to errors.
        dispatcher.launch(Dispatchers.Main) {
            success(result.getDataOrThrow())
        }
    } else {
        errorState.emit(result)
    }

}
