/*
 * A Koin definition that creates TaskCache as a Retrofit service from the container's Retrofit.
 */
package com.app.shtab.di

import app.data.source.TaskCache
import org.koin.core.definition.Definition
import retrofit2.Retrofit

internal val pushNotificationTaskCacheDefinition: Definition<TaskCache> = {
	get<Retrofit>().create(TaskCache::class.java)
}
