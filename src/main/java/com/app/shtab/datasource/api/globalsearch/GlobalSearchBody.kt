/*
 * One search result pairing an id, name and ResourceType with its ExtraData.
 */
package com.app.shtab.datasource.api.globalsearch

import androidx.annotation.Keep
import com.app.shtab.domain.enums.ResourceType

@Keep
data class GlobalSearchBody(
    val extra_data: ExtraData,
    val id: Int,
    val name: String,
    val resource_type: ResourceType
)
