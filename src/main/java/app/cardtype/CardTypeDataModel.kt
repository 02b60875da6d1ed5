/*
 * Data holder wrapping a nullable, reassignable list of task module models.
 */
package app.cardtype

import app.model2.TaskModuleModel

data class CardTypeDataModel(private var modules: List<TaskModuleModel>?)
