/*
 * Turns view callbacks into cold flows. On each collection the flow checks that it is on the main
 * thread, installs a listener that forwards events with trySend, and removes that listener in
 * awaitClose when the collector stops. The search and text flows first emit the current value
 * through startWith; clicks emit only new taps.
 */
package com.app.shtab.utils

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.core.widget.doOnTextChanged
import com.hoc081098.flowext.startWith
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

inline fun ensureMainThread() {
	check(Looper.myLooper() == Looper.getMainLooper()) {
		"Expected to be called on the main thread but was ${Thread.currentThread().name}"
	}
}

fun SearchView.queryTextEvents(): Flow<String> {
	return callbackFlow {
		ensureMainThread()
		setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				trySend(query.orEmpty())
				// Returning false on submit lets SearchView also run its default submit action;
				// the change handler returns true.
				return false
			}
			
			override fun onQueryTextChange(newText: String?): Boolean {
				trySend(newText.orEmpty())
				return true
			}
		})
		awaitClose { setOnQueryTextListener(null) }
	}.startWith { query.toString() }
}

fun AppCompatEditText.textChanges(): Flow<String> {
	return callbackFlow {
		ensureMainThread()
		val watcher = doOnTextChanged { text, _, _, _ -> trySend(text.toString()) }
		awaitClose { removeTextChangedListener(watcher) }
	}.startWith { text.toString() }
}

fun View.clicks(): Flow<Unit> {
	return callbackFlow {
		ensureMainThread()
		setOnClickListener { trySend(Unit) }
		awaitClose { setOnClickListener(null) }
	}
}
