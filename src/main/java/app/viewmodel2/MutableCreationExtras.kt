/*
 * CreationExtras whose map starts as a copy of the given extras; get looks a key up in that map.
 */
package app.viewmodel2

class MutableCreationExtras(
  initialExtras: CreationExtras = Empty
) : CreationExtras() {
  constructor(seed: Int) : this(Empty)
  init {
    this.map.putAll(initialExtras.map)
  }
  override operator fun <T> get(key: Key<T>): T? {
    @Suppress("UNCHECKED_CAST")
    return map[key] as? T
  }
}
