package com.app.shtab.di

import androidx.room.Room
import app.prefs.AppPreferences
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import logging.FileLoggingTree
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule =  module {

    single { AppBus() }

}

val databaseModule = module {
    single { AppPreferences(androidApplication()) }
    // When the schema version changes without a migration, Room drops and recreates the tables,
    // losing stored rows.
    single {Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "shtab_db").allowMainThreadQueries().fallbackToDestructiveMigration().build() }
    single { FileLoggingTree(androidContext()) }
    single { ResourceManager(androidContext()) }
}

