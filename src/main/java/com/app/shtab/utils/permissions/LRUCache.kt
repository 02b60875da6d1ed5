/*
 * Keeps at most two entries, evicting the eldest by insertion order whenever a put exceeds that.
 */
package com.app.shtab.utils.permissions

import java.util.LinkedHashMap

class LRUCache<K, V> : LinkedHashMap<K, V>() {
	
	@JvmField
	val maxSize = 2
	
	public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
		return size > maxSize
	}
	
}
