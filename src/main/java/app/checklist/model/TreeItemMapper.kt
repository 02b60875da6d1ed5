package app.checklist.model

import com.app.shtab.domain.enums.ViewTypeEnum

/**
 * A menu item's view type and icon, by the names the API gives them.
 */
object TreeItemMapper {
    fun getViewTypeEnum(item: ChecklistItem): ViewTypeEnum? = viewType(item)

    fun viewType(item: ChecklistItem): ViewTypeEnum? = item.type?.let { ViewTypeEnum.findByStringValue(it) }

    fun iconRes(item: ChecklistItem): Int? = item.icon?.let { ViewTypeEnum.findByStringValue(it)?.drawableRes }
}
