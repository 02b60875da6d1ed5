/*
 * A Koin definition that builds PushTokenManager from the container's TaskRemoteDataSource and a
 * CoroutineScope that the caller must supply as a parameter.
 */
package com.app.shtab.di

import app.data.source.TaskRemoteDataSource
import com.app.shtab.push.PushTokenManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

internal val pushTokenManagerDefinition: Definition<PushTokenManager> = { params ->
	PushTokenManager(get<TaskRemoteDataSource>(), params.get<CoroutineScope>())
}
