/*
 * A Koin definition that builds TaskRemoteDataSource from two dependencies resolved by type from
 * the container.
 */
package com.app.shtab.di

import app.data.source.TaskRemoteDataSource
import org.koin.core.definition.Definition

internal val pushNotificationTaskRemoteDataSourceDefinition: Definition<TaskRemoteDataSource> = {
	TaskRemoteDataSource(get(), get())
}
