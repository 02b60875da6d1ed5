/*
 * Details of one item: emoji, icon and both flags are required, while datasource_detail, avatar,
 * parent_id and type may be null.
 */
package com.app.shtab.datasource.api.globalsearch

import androidx.annotation.Keep

@Keep
data class GlobalSearchDetails(
    val avatar: String?,
    val datasource_detail: DatasourceDetail?,
    val emoji: String,
    val icon: String,
    val id: Int,
    val is_favorite: Boolean,
    val name: String,
    val need_expand: Boolean,
    val parent_id: Int?,
    val type: String?
)
