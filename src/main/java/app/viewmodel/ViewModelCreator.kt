/*
 * Obtains a view model of the given class from a ViewModelStore, using a Koin factory bound to the
 * given scope and parameters, so an instance already held in the store is returned instead of
 * being recreated.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object ViewModelCreator {
    @JvmStatic
    fun <T : ViewModel> createViewModel(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        creationExtras: CreationExtras,
        scope: Scope,
        parameters: ParametersDefinition?
    ): T {
        val javaClass = vmClass.java
        val factory = org.koin.androidx.viewmodel.factory.a_2(vmClass, scope, null, parameters)
        val provider = ViewModelProvider(viewModelStore, factory, creationExtras)
        return provider.get(javaClass)
    }
}
