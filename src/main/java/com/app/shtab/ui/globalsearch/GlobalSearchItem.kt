/*
 * The record for one row in the global search tree. SearchResultHandler builds it from search
 * hits, and ItemTreeNodeGenerator builds it from loaded children, with each filling a different
 * subset of the fields.
 */
package com.app.shtab.ui.globalsearch

import androidx.annotation.Keep
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ResourceType
import com.app.shtab.domain.enums.ViewTypeEnum

/**
 * A null need_expand is not the same as false here. createNode treats null as not expandable, but
 * fetchChildData only skips loading when the value is exactly false.
 */
@Keep
data class GlobalSearchItem(
    val name: String,
    val id: Int,
    val avatar: String?,
    val datasource_id: Int?,
    val datasource_name: String?,
    val date_created: String?,
    val emoji: EmojiEnum?,
    val icon: ViewTypeEnum?,
    val need_expand: Boolean? = false,
    val parent_id: Int?,
    val slug: String?,
    val type: ViewTypeEnum?,
    val is_favorite: Boolean,
    val resourceType: ResourceType?
)
