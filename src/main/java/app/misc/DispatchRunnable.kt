/*
 * Runs one deferred action chosen by taskId against a single target object, so one Runnable class
 * can be posted for many unrelated callers. Each branch casts target to the type that branch
 * needs, so an id paired with the wrong target fails with ClassCastException only when run is
 * called, not when the runnable is built. Ids 0 to 17 have explicit branches, and any other id,
 * negative ones included, falls to the final branch, which expects a ColorPickerView. Nothing is
 * kept between runs apart from the two constructor values.
 */
package app.misc

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.h0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.b0_2
import com.app.shtab.ui.custom.NonSwipeViewPager
import com.app.shtab.ui.dialogs.SettingsViewDialogFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.skydoves.colorpickerview.ColorPickerView
import m.a1_2
import rd.z_2

class DispatchRunnable(@JvmField val taskId: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        // The id picks the branch on every call, so posting the same instance twice repeats the
        // same action on the same target.
        when (taskId) {
            0 -> (target as HostActivity).invalidateOptionsMenu()
            1 -> PostedTask.execute(target as PostedTask)
            2 -> ((target as Toolbar)).p()
            3 -> ((target as a1_2)).c(false)
            4 -> (target as AndroidComposeView).apply {
                J0 = false
                // D0 must be non-null or the !! throws; the check then throws
                // IllegalStateException with the message unless its masked action is a hover exit,
                // and only then is the event passed to O.
                val currentEvent = D0!!
                check(currentEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                O(currentEvent)
            }
            5 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so a recreate request that arrives after
                // finish() does nothing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // API 26 and 27 relaunch the activity through the activity thread by reflection
                        val needsRelaunchCall = sdk == 26 || sdk == 27
                        val relaunchMethod = p1.e_2.f
                        // The reflective path is tried only when, on API 26 or 27, the relaunch
                        // method f resolved, and at least one of e or d is non-null; for example
                        // on API 27 with f null, control goes straight to the plain recreate
                        // below.
                        if ((!needsRelaunchCall || relaunchMethod != null) && (p1.e_2.e != null || p1.e_2.d != null)) {
                            try {
                                val token = p1.e_2.c.get(activity)
                                // The activity thread is read only once a token exists, so a null
                                // token skips both reads and falls back.
                                val activityThread = if (token != null) p1.e_2.b.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = p1.e_2.a_2(activity)
                                    // Callbacks are registered before recreating, and their
                                    // follow-up is posted in the finally block so it is queued
                                    // even when recreate or invoke throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = p1.e_2.g
                                    handler.post(p1.b_2(callbacks, token))
                                    try {
                                        if (!needsRelaunchCall) {
                                            activity.recreate()
                                        } else {
                                            // On API 26 and 27 the resolved method is invoked on
                                            // the activity thread object with the token and fixed
                                            // null, zero and false arguments in place of recreate.
                                            relaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        }
                                    } finally {
                                        handler.post(p1.c_2(application, callbacks))
                                    }
                                    // Returning here skips the plain recreate below, so a
                                    // successful reflective path relaunches only once.
                                    return
                                }
                            } catch (ignored: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the reflection prerequisites are missing, the token or
                        // thread is null, or anything in the try threw.
                        activity.recreate()
                    }
                }
            }
            6 -> h0_2.c(target as ArrayList<View>, 4)
            7 -> ((target as b0_2)).apply {
                // Order matters: setting c in the first block lets the second block fire in the
                // same run, so with a and b both 0 ON_PAUSE is dispatched before ON_STOP.
                if (b == 0) {
                    c = true
                    f.f(Lifecycle.Event.ON_PAUSE)
                }
                if (a == 0 && c) {
                    f.f(Lifecycle.Event.ON_STOP)
                    d = true
                }
            }
            8 -> androidx.profileinstaller.c_2.b(
                target as Context, n.b_2(2), androidx.profileinstaller.c_2.a, false
            )
            9 -> {
                MiscHelpers.checkNullCast(target)
                throw NullPointerException()
            }
            10 -> checkObserver()
            11 -> {
                target as c3.g
                throw NullPointerException()
            }
            12 -> {
                target as c3.i_2
                throw NullPointerException()
            }
            13 -> ((target as s5.a_2)).a()
            14 -> ((target as SettingsViewDialogFragment).binding!!.viewPager as NonSwipeViewPager)
                .setCurrentItem(1, true)
            15 -> ((target as CarouselLayoutManager)).l1()
            16 -> ((target as qc.e_2)).t(true)
            17 -> (target as z_2).run {
                // Stores the queue as one delimited string
                synchronized(d) {
                    val editor = a.edit()
                    val key = b
                    val builder = StringBuilder()
                    // Every element, the last included, is followed by the separator c, so a
                    // collection holding x and y with c as a comma is stored as "x,y,".
                    for (s in d) {
                        builder.append(s)
                        builder.append(c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            else -> ((target as ColorPickerView)).run { a(getColor(), true); g(c) }
        }
    }

    /**
     * Used by id 10; the cast runs first, so a target of another type fails with
     * ClassCastException before the later calls.
     */
    private fun checkObserver() {
        target as c3.f_2
        // the observer is never initialized at this point
        kotlin.jvm.internal.h_2.m("observer")
        throw NullPointerException()
    }
}
