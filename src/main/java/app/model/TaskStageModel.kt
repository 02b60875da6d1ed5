/*
 * Holds one task stage and presents it as a TaskItem whose title is its name and whose value is
 * its id.
 */
package app.model

import com.app.shtab.domain.enums.OrderBy

data class TaskStageModel(
        override val id: Int,
        val name: String,
        val hours: Int? = null,
        val date_from: String? = null,
        val date_until: String? = null,
        val position: Int?,
        val is_break: Boolean,
        val order_by: OrderBy?,
        val color: String?,
        val comment: String?,
        val datasource: Int
) : TaskItem() {

 override fun getTitle(): String = name
 /**
  * Gives the same id, typed as Int?.
  */
 val idBoxed: Int?
  get() = id

 override val value: Any? get() = id

}
