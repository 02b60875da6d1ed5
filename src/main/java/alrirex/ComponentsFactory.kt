/*
 * Creates a ComponentsImpl on each get call from five providers, or holds resolver components when
 * built with the second constructor. Both constructors fill the same five fields, typed Any, so
 * each reader casts a field back to the type it needs. get treats all five as InstanceProvider,
 * while getStorageManager and getModuleDescriptor treat executorProvider as lh.a_2.
 */
package alrirex

import cache.CacheStore
import config.ConfigStore
import dispatch.Dispatcher
import factory.InstanceFactory
import provider.InstanceProvider
import settings.SettingsReader
import java.util.concurrent.Executor

/**
 * Built either from five providers, used by [get] to create a [ComponentsImpl],
 * or from resolver components; both forms share the same fields.
 */
class ComponentsFactory : InstanceFactory {

    /**
     * Typed Any so it can hold either an InstanceProvider or an lh.a_2, depending on the
     * constructor used.
     */
    @JvmField
    val executorProvider: Any

    @JvmField
    val configProvider: Any

    @JvmField
    val parserProvider: Any

    @JvmField
    val storeProvider: Any

    @JvmField
    val cacheProvider: Any

    constructor(
        executorProvider: InstanceProvider,
        configProvider: InstanceProvider,
        parserProvider: DefaultQualifiersDelegate,
        storeProvider: InstanceProvider,
        cacheProvider: InstanceProvider,
    ) {
        this.executorProvider = executorProvider
        this.configProvider = configProvider
        this.parserProvider = parserProvider
        this.storeProvider = storeProvider
        this.cacheProvider = cacheProvider
    }

    constructor(
        components: lh.a_2,
        typeParameterResolver: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2,
        delegateForDefaultTypeQualifiers: yf.b_2,
    ) {
        this.executorProvider = components
        this.configProvider = typeParameterResolver
        this.parserProvider = delegateForDefaultTypeQualifiers
        // In this form the same delegate fills both parserProvider and storeProvider.
        this.storeProvider = delegateForDefaultTypeQualifiers
        // Assigned last because the object built here receives this, and by then the other four
        // fields are already set.
        this.cacheProvider = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(this, typeParameterResolver)
    }

    fun getStorageManager(): zg.t_2 {
        // The cast succeeds only when executorProvider holds an lh.a_2, as the second constructor
        // stores it.
        return (this.executorProvider as lh.a_2).o
    }

    fun getModuleDescriptor(): li.i_2 {
        return (this.executorProvider as lh.a_2).a
    }

    /**
     * Reads the providers in field order and fetches the cache value last, as the final argument;
     * each cast throws ClassCastException if a provider holds or returns another type.
     */
    override fun get(): Any {
        val executorPoolExecutor = (this.executorProvider as InstanceProvider).get() as Executor
        val configReaderConfigLoader = (this.configProvider as InstanceProvider).get() as SettingsReader
        val httpClientDownloader = (this.parserProvider as InstanceProvider).get() as Dispatcher
        val taskStorageSqLite = (this.storeProvider as InstanceProvider).get() as ConfigStore
        return ComponentsImpl(executorPoolExecutor, configReaderConfigLoader, httpClientDownloader, taskStorageSqLite, (this.cacheProvider as InstanceProvider).get() as CacheStore)
    }
}
