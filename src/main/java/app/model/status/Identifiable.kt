/*
 * Kotlin form of the same contract, an integer id property.
 */
package app.model.status

interface Identifiable {
    val id: Int
}
