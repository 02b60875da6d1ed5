/*
 * Holds a data source's id, name, slug, comment and owning team number.
 */
package com.app.shtab.datasource.api.globalsearch

import androidx.annotation.Keep

@Keep
data class DatasourceDetail(
    val comment: String,
    val id: Int,
    val name: String,
    val slug: String,
    val team: Int
)
