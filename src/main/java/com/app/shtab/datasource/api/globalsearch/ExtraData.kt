/*
 * Optional attributes attached to a search result; every field except icon is nullable, so readers
 * must handle absent values.
 */
package com.app.shtab.datasource.api.globalsearch

import androidx.annotation.Keep

@Keep
data class ExtraData(
    val avatar: String?,
    val datasource_id: Int?,
    val datasource_name: String?,
    val date_created: String?,
    val emoji: String?,
    val icon: String,
    val need_expand: Boolean?,
    val parent_id: Int?,
    val slug: String?,
    val type: String?
)
