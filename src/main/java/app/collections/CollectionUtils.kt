/*
 * Helpers that merge two collections while keeping insertion order and drop unwanted member scopes
 * when building a scope set.
 */
package app.collections

import ui.MemberScopeSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
  if (collection.isEmpty()) return collection1
  if (collection1 == null) return collection
  // An existing LinkedHashSet is changed in place, so the caller's set is mutated; any other
  // collection is first copied into a new LinkedHashSet.
  if (collection1 is LinkedHashSet) {
    collection1.addAll(collection)
    return collection1
  }
  return LinkedHashSet(collection1).apply { addAll(collection) }
}

fun nonEmptyScopes(inputs: ArrayList<MemberScope?>): MemberScopeSet<MemberScope> {
  val result = MemberScopeSet<MemberScope>()
  // Skips nulls and the MemberScope.a_2.b instance, matched by identity.
  inputs.forEach { if (it != null && it !== MemberScope.a_2.b) result.add(it) }
  return result

}
