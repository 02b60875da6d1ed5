package com.app.shtab.di

import androidx.room.Room
import app.api.UserApi
import app.logging.Logger
import app.prefs.AppPreferences
import com.app.shtab.datasource.api.client.MobileApiInterface
import com.app.shtab.datasource.api.datasource.LoginDatasource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import editoractions.LoginRepository
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import logging.FileLoggingTree
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import security.CertificateProvider
import network.ApiService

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

val netModule =  module {
    single {
        val certificateProvider = get<CertificateProvider>()
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // An uninitialized KeyStore rejects setCertificateEntry, so it is loaded empty first; it
        // starts with no entries.
        trustStore.load(null, null)
        val certificates = certificateProvider.certificates()
        certificates.forEach { trustStore.setCertificateEntry(it.alias(), it.certificate()) }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // The factory trusts only the certificates from CertificateProvider, not the platform's
        // default authorities. An empty list leaves nothing trusted.
        trustManagerFactory.init(trustStore)
        trustManagerFactory
    }

    // Koin keeps the first instance of a single, so the String passed on the first resolution is
    // kept and later parameters are ignored.
    single { params ->
        val okhttp = get<OkHttpClient>(named("okHttpClientApi"))
        val apiService = get<ApiService>()
        val param = params.get<String>()
        val retrofit = okhttp.createRetrofit(apiService, param)
        val userApi = retrofit.create(UserApi::class.java)
        val datasource = LoginDatasource(apiService, userApi)
        Logger.debug("create login repo with: $param")
        LoginRepository(datasource)
    }

    single<MobileApiInterface> { get<Retrofit>().create(MobileApiInterface::class.java) }

}

val repositoryModule = module {
   }

val pushNotificationModule = module {

}

val viewModelModule = module {

}
