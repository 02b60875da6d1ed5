/*
 * Wraps a two-argument lambda as a Java BiConsumer, passing both arguments through.
 */
package app.settings

import java.util.function.BiConsumer

class BiConsumerAdapter(
    private val function: (Any?, Any?) -> Unit
) : BiConsumer<Any?, Any?> {
    override fun accept(t: Any?, u: Any?) {
        function(t, u)
    }
}
