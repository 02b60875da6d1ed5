package com.app.shtab.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui.adapters.DelayedViewUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ScopeDetachListener

fun ViewBinding.getBindingContext(): Context =
	root.context

fun View.getViewContext(): Context =
	context


fun View.postDelayedAction(attempts: Int, action: () -> Unit)
{
	// While the keyboard is still shown, retry later.
	val insets = ViewCompat.getRootWindowInsets(this)
	// While the keyboard is visible and attempts remain, the action is retried after 50 ms. With
	// no insets, it runs at once.
	if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime()) && attempts > 0) {
		this.postDelayed(DelayedViewUpdate(this, attempts, action), 50L)
	}
	else action.invoke()
}

/**
 * Uses system display density and truncates, e.g. 10 dp at density 2.75 gives 27 px.
 */
fun dpToPx(dp: Int): Int =
	(dp * Resources.getSystem().displayMetrics.density).toInt()

/** The same conversion, for callers that write it on the number: 8.dpToPx or 8.dpToPx(). */
val Int.dpToPx: Int get() = dpToPx(this)
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)


fun hideKeyboard(context: Context, viewGroup: ViewGroup) {
	(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
		.hideSoftInputFromWindow(viewGroup.windowToken, 0)
}

fun View.applySelectableBackground() {
	val outValue = TypedValue()
	// Resolving references makes resourceId point at the drawable rather than at the attribute.
	context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
	setBackgroundResource(outValue.resourceId)
}

fun <T> debounce(
	coroutineScope: CoroutineScope, delayMs: Long = 300,
	onDebounce: (T) -> Unit,
): (T) -> Unit {
	var debounceJob: Job? = null
	return { param: T ->
		debounceJob?.cancel()
		debounceJob = coroutineScope.launch {
			delay(delayMs)
			onDebounce(param)
		}
	}
}

fun <T> debounce(coroutineScope: CoroutineScope, onDebounce: (T) -> Unit): (T) -> Unit =
	debounce(coroutineScope, 300, onDebounce)

/** For an action that takes no argument, such as a click handler that does not read its view. */
fun debounce(lifecycleScope: CoroutineScope, onDebounce: () -> Unit): (View) -> Unit =
	debounce(lifecycleScope, 300) { _: View -> onDebounce() }

fun View.setDebouncedClickListener(
	scope: CoroutineScope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope(),
	onClick: (View) -> Unit,
) {
	val debounced = debounce(scope, onDebounce = onClick)
	setOnClickListener { debounced(it) }
}

/** The same scope, for callers that read it as a property. */
val View.attachedScope: CoroutineScope get() = attachedScope()

/** A debounced click listener on the view's lifecycle scope, the handler passed as it is. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) =
	setDebouncedClickListener(findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope(), onClick)

fun View.attachedScope(): CoroutineScope {
	// Each call creates a new scope and adds another listener.
	val scope = MainScope()
	addOnAttachStateChangeListener(ScopeDetachListener(scope))
	return scope
}
