package app.checklist.model

import com.app.shtab.domain.enums.ViewTypeEnum

/** The drawable of the view's chosen icon, if it names one. */
fun ViewTypeItem.getIconId(): Int? = ViewTypeEnum.entries.find { it.stringValue == iconName }?.drawableRes

/** The view's own type (board, list, ...), whose drawable stands in when it has no picture. */
fun ViewTypeItem.getDefaultType(): ViewTypeEnum? = ViewTypeEnum.findByStringValue(project.type.orEmpty())
