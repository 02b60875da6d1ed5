/*
 * Turns view callbacks into cold Kotlin flows. Each collection registers a listener on the main
 * thread and forwards every callback value with trySend. When the collector is cancelled,
 * awaitClose removes the listener again. The text-change flows emit the field's current text
 * first, so a collector starts from the present value instead of waiting for the next edit.
 */
package com.app.shtab.utils

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.ui.SearchViewQueryEvent
import app.ui.ViewClickListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doOnTextChanged
import com.hoc081098.flowext.startWith
import kotlinx.coroutines.flow.Flow

inline fun ensureMainThread() {
	// Throws IllegalStateException with the current thread's name when called off the main looper;
	// every flow below checks this as collection starts.
	check(Looper.myLooper() == Looper.getMainLooper()) {
		"Expected to be called on the main thread but was ${Thread.currentThread().name}"
	}
}

fun View.clicks() = callbackFlow<View> {
    ensureMainThread()
    setOnClickListener(ViewClickListener(this))
    awaitClose {
        setOnClickListener(null)
    }
}

fun SearchView.queryTextEvents() = callbackFlow<SearchViewQueryEvent> {
    ensureMainThread()
    setOnQueryTextListener(
        object: SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Text changes emit with the flag false and submissions with true; returning true
                // marks each event as handled by this listener.
                trySend(SearchViewQueryEvent(this@queryTextEvents, newText, false))
                return true
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                trySend(SearchViewQueryEvent(this@queryTextEvents, query, true))
                return true
            }
        }
    )
    awaitClose {
        setOnQueryTextListener(null)
    }
}
private fun SearchView.currentQueryEvent() = SearchViewQueryEvent(this, query, false)

fun EditText.textChanges() = callbackFlow<CharSequence?> {
    ensureMainThread()
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }
    }
    // The current text comes first, as it is when collecting starts; then each change.
    trySend(currentText())
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}
private fun EditText.currentText(): Editable? = text

fun AppCompatEditText.textChanges(): Flow<String> {
	return callbackFlow {
		ensureMainThread()
		// For an AppCompatEditText receiver this more specific overload is chosen over
		// EditText.textChanges; startWith reads the text when collection begins.
		val watcher = doOnTextChanged { text, _, _, _ -> trySend(text.toString()) }
		awaitClose { removeTextChangedListener(watcher) }
	}.startWith { text.toString() }
}
