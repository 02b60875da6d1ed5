/*
 * ViewModel factory that builds a model by finding the initializer whose class matches the request
 * and calling it with the supplied CreationExtras; the create overload without extras always
 * throws.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
  vararg initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {
  val initializers: Array<out ViewModelInitializer<*>>  = initializers
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    throw UnsupportedOperationException(
      "Factory.create(String) is unsupported.  This Factory requires " +
          "`CreationExtras` to be passed into `create` method."
    )
  }
  override fun <T : ViewModel> create(
    modelClass: Class<T>,
    extras: CreationExtras
  ): T {
    var viewModel: T? = null
    // Every initializer is checked, so if several match the same class, the last one wins.
    initializers.forEach {
      if (it.clazz == modelClass) {
        @Suppress("UNCHECKED_CAST")
        viewModel = it.initializer(extras) as? T
      }
    }
    // Throws if no class matched, and also if the matching initializer's result cast to T yields
    // null.
    return viewModel
      ?: throw IllegalArgumentException(
        "No initializer set for given class " +
            modelClass.name
      )
  }
}
