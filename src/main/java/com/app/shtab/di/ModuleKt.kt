/*
 * Declares three Koin modules that wire networking, an app-wide AppBus, and local storage.
 * Certificates from CertificateProvider fill a trust store whose TrustManagerFactory yields both
 * the SSL socket factory and the X509 trust manager, and both OkHttp clients use these to validate
 * servers. The API client adds timeouts, interceptors and a custom dispatcher, and the singleton
 * Retrofit built on it creates the API interfaces. AuthInterceptor needs AppBus from appModule, so
 * both modules must be loaded in the same container.
 */
package com.app.shtab.di

import com.app.shtab.datasource.api.client.MobileApiInterface
import com.app.shtab.datasource.api.client.TaskApi
import com.app.shtab.services.ShtabSettings
import com.app.shtab.datasource.api.datasource.LoginDatasource
import app.api.UserApi
import app.di.ClientTimeouts
import app.logging.Logger
import editoractions.LoginRepository
import editoractions.PasswordRule
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import network.AuthInterceptor
import app.json.DeadlineAdapter
import app.json.TaskUpdateAdapter
import app.subtask.MoveSubtaskModelAdapter
import app.subtask.MoveSubtaskModel
import app.task.deadline.TaskDeadlineModel
import app.task.update.TaskUpdate
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import httpsetup.NetworkInterceptor
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import trust.CertificateProvider
import androidx.room.Room
import app.prefs.AppPreferences
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import logging.FileLoggingTree
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

val netModule = module {
    fun trustManagerFactoryDefinition(certificateProvider: CertificateProvider): TrustManagerFactory {
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with nulls creates an empty store, so only the provider's certificates end up
        // trusted.
        trustStore.load(null, null)
        val certificates = certificateProvider.certificateSet
        certificates.forEach { trustStore.setCertificateEntry(it.alias, it.certificate) }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustStore)
        return trustManagerFactory
    }

    fun sslSocketFactoryDefinition(trustManagerFactory: TrustManagerFactory): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext.socketFactory
    }

    // Takes the first trust manager the factory produced, cast to X509.
    fun x509TrustManagerDefinition(trustManagerFactory: TrustManagerFactory): X509TrustManager =
        trustManagerFactory.trustManagers[0] as X509TrustManager

    fun gsonDefinition(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(MoveSubtaskModel::class.java, MoveSubtaskModelAdapter())
        builder.registerTypeAdapter(TaskDeadlineModel::class.java, DeadlineAdapter())
        builder.registerTypeAdapter(TaskUpdate::class.java, TaskUpdateAdapter())
        return builder.create()
    }

    // Carries the custom trust but no interceptors or timeouts, so image requests use OkHttp's
    // default timeouts and send no auth handling.
    fun okHttpClientImagesDefinition(
        sslSocketFactory: SSLSocketFactory,
        trustManager: X509TrustManager
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        return builder.build()
    }

    fun okHttpClientApiDefinition(
        authInterceptor: AuthInterceptor,
        sslSocketFactory: SSLSocketFactory,
        trustManager: X509TrustManager
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        ClientTimeouts.applyTimeouts(builder)
        // An application interceptor runs once per call, while the network interceptor below runs
        // for every network request, including redirects.
        builder.addInterceptor(authInterceptor)
        builder.addNetworkInterceptor(NetworkInterceptor())
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        val dispatcher = Dispatcher()
        // Allows up to 12 concurrent requests to one host, instead of OkHttp's default of 5.
        dispatcher.maxRequestsPerHost = 12
        builder.dispatcher(dispatcher)
        return builder.build()
    }

    fun authInterceptorDefinition(bus: AppBus): AuthInterceptor = AuthInterceptor(bus)

    // Scalar bodies are converted first, everything else goes through Gson
    fun retrofitDefinition(okHttpClient: OkHttpClient, gson: Gson, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()

    fun passwordRuleDefinition(): PasswordRule = PasswordRule()

    fun mobileApiDefinition(retrofit: Retrofit): MobileApiInterface =
        retrofit.create(MobileApiInterface::class.java)

    fun taskApiDefinition(retrofit: Retrofit): TaskApi = retrofit.create(TaskApi::class.java)

    single { trustManagerFactoryDefinition(get()) }

    single { sslSocketFactoryDefinition(get()) }

    single { x509TrustManagerDefinition(get()) }

    single { "https://app.taskboard.example/" }

    single { gsonDefinition() }

    // Named qualifiers are needed because two OkHttpClient singles share the same type.
    single(named("okHttpClientImages")) { okHttpClientImagesDefinition(get(), get()) }

    single(named("okHttpClientApi")) { okHttpClientApiDefinition(get(), get(), get()) }

    single { authInterceptorDefinition(get()) }

    // The singleton Retrofit is bound to the API client and to ShtabSettings.baseUrl, and the
    // mobile and task APIs below share it.
    single {
        retrofitDefinition(get(named("okHttpClientApi")), get(), ShtabSettings.baseUrl)
    }

    // A factory, so each resolution uses the base URL passed in its parameters.
    factory { params ->
        val okhttp = get<OkHttpClient>(named("okHttpClientApi"))
        val apiService = get<Gson>()
        // The caller must pass a String parameter when resolving LoginRepository, otherwise Koin
        // cannot resolve it.
        val param = params.get<String>()
        val retrofit = retrofitDefinition(okhttp, apiService, param)
        val userApi = retrofit.create(UserApi::class.java)
        val datasource = LoginDatasource(apiService, userApi)
        Logger.debug("create login repo with: $param")
        LoginRepository(datasource)
    }

    single { passwordRuleDefinition() }

    single { mobileApiDefinition(get()) }

    single { taskApiDefinition(get()) }
}

val appModule =  module {

    single { AppBus() }

}

val databaseModule = module {
    single { AppPreferences(androidApplication()) }
    // fallbackToDestructiveMigration drops and recreates the tables when no migration path exists,
    // which loses stored data, and allowMainThreadQueries lets queries run on the UI thread.
    single {Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "shtab_db").allowMainThreadQueries().fallbackToDestructiveMigration().build() }
    single { FileLoggingTree(androidContext()) }
    single { ResourceManager(androidContext()) }
}

