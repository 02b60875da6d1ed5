package com.app.shtab.ui.main

import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

// Resolves MobileApiDataSource from the component's own scope, or from the root scope
class MobileApiDataSourceInjector(model: MainViewModel) : () -> Any {
    private val component: KoinComponent = model

    /**
     * A fresh lookup on each call. The result is typed Any, so callers must cast it.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get<MobileApiDataSource>()
        } else {
            component.getKoin().get<MobileApiDataSource>()
        }
    }
}
