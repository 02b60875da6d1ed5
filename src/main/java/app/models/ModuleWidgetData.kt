/*
 * Wraps untyped module and widget lists; toString labels the output "Data".
 */
package app.models

data class ModuleWidgetData (
    private val modules: List<Any>,
    private val widgets: List<Any>
) {
    override fun toString(): String {
        return "Data(modules=$modules, widgets=$widgets)"
    }
}
