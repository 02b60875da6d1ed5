/*
 * Runs one deferred job selected by taskId against a single target, with each branch casting
 * target to the type it needs. Ids 1, 13 and 14 have no branch, so they and any unlisted id fall
 * to the final branch, which expects a BrightnessSlideBar. The jobs cover app locale syncing,
 * emoji font loading, showing the soft keyboard, the Firebase proxy retention setting and
 * restoring a brightness slider position. Apart from the one-shot runner branch, which clears its
 * pending task, no state is kept here between runs.
 */
package app.misc

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.app.shtab.ui.main.tasks.details.EditorWebView
import com.app.shtab.utils.SizeUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import java.io.IOException
import m.a1_2
import na.x_2
import rd.v_2
import views.PanelView

class TaskRunnable(@JvmField val taskId: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val runner = target as HostActivity.OneShotRunner
                // The pending task runs at most once and is cleared only after it returns; if it
                // throws, it stays set and runs again next time.
                val pending = runner.pending
                if (pending != null) {
                    pending.run()
                    runner.pending = null
                }
            }
            2 -> {
                val context = target as Context
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 33) {
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // The locale sync runs only while the holder service component is not enabled
                    // (state 1); enabling it at the end with the don't-kill flag 1 makes later
                    // runs skip this block.
                    if (context.packageManager.getComponentEnabledSetting(name) != 1) {
                        val locales: v1.g
                        if (sdk >= 33) {
                            // Locales come from the first live delegate that still has a context
                            var localeManager: Any? = null
                            val iterator = f.f_2.g_3.iterator()
                            while (iterator.hasNext()) {
                                // Entries whose referent or context is null are skipped, and the
                                // first usable one supplies the locale service.
                                val delegate = iterator.next().get() ?: continue
                                val delegateContext = delegate.f() ?: continue
                                localeManager = delegateContext.getSystemService("locale")
                                break
                            }
                            locales = if (localeManager != null) {
                                v1.g(v1.j_2(f.f_2.b_2.a(localeManager)))
                            } else {
                                v1.g.b
                            }
                        } else {
                            locales = f.f_2.c ?: v1.g.b
                        }
                        // When the resolved locale list is empty, the locales read by p1.f_2.b are
                        // applied through the system locale service, if one exists.
                        if (locales.a.isEmpty()) {
                            val storedLocales = p1.f_2.b(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                f.f_2.b_2.b(systemService, f.f_2.a_2.a(storedLocales))
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(name, 1, 1)
                    }
                }
                // f_3 is set on every run of this branch, on older API levels too.
                f.f_2.f_3 = true
            }
            // The action view is collapsed only when both k0 and its b are non-null; otherwise
            // nothing happens.
            3 -> ((target as Toolbar)).k0?.run { b?.collapseActionView() }
            4 -> ((target as a1_2)).a()
            5 -> loadEmojiFont()
            6 -> failTask()
            7 -> (target as c3.c_2).run {
                // g, i and h are all updated while holding l, so the three steps happen as one
                // unit with respect to other code that locks l.
                synchronized(l) {
                    g = false
                    i.d()
                    h?.close()
                }
            }
            8 -> {
                target as c3.g
                throw NullPointerException()
            }
            // Width -1 is MATCH_PARENT, and the height of 36 is converted to pixels by
            // SizeUtils.toPx.
            9 -> (target as PanelView).binding.root.layoutParams =
                RelativeLayout.LayoutParams(-1, SizeUtils.toPx(36))
            10 -> (target as EditorWebView).callback?.onCallback()
            11 -> {
                val view = target as View
                val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                // Flag 1 is SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1)
            }
            12 -> (target as ca.i_2).run {
                d.a(h0.m_2(9, this))
            }
            15 -> (target as qc.l_2).run {
                // The popup state is read once, so the value passed to t and the value stored in m
                // always agree.
                val popupShowing = h.isPopupShowing
                t(popupShowing)
                m = popupShowing
            }
            16 -> {
                val messaging = target as FirebaseMessaging
                val context = messaging.c
                rd.t_2.a(context)
                val retention = messaging.h()
                if (Build.VERSION.SDK_INT >= 29) {
                    val preferences = v_2.a(context)
                    // The setting is sent only when no value is stored or the stored one differs;
                    // for example stored true and current retention false triggers a send.
                    if (!preferences.contains("proxy_retention")
                        || preferences.getBoolean("proxy_retention", false) != retention
                    ) {
                        val rpc = messaging.d.c
                        val task: lb.r_2 = if (rpc.c.a() >= 241100000) {
                            val bundle = Bundle()
                            bundle.putBoolean("proxy_retention", retention)
                            x_2.a(rpc.b).b(4, bundle)
                        } else {
                            lb.i_2.d(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        task.f(n.b_2(4), rd.u_2(context, retention))
                    }
                }
                if (messaging.h()) {
                    messaging.f()
                }
            }
            else -> {
                val slideBar = target as BrightnessSlideBar
                // The default puts the selector at the right end; for example width 300 and
                // selector width 20 give 280.
                val defaultPosition = slideBar.width - slideBar.i.width
                if (slideBar.preferenceName == null) {
                    slideBar.i.x = defaultPosition.toFloat()
                    return
                }
                val context = slideBar.context
                // The manager is created lazily on first use and the same instance is reused
                // afterwards.
                if (ke.a_2.b == null) {
                    ke.a_2.b = ke.a_2(context)
                }
                val manager = ke.a_2.b
                val preferenceName = slideBar.preferenceName
                val position = manager.a.getInt(preferenceName + "_SLIDER_BRIGHTNESS", defaultPosition)
                // The saved position, keyed as the preference name plus "_SLIDER_BRIGHTNESS", is
                // offset by half the selector size; position 100 with selectorSize 20 passes 110.
                slideBar.e(slideBar.selectorSize / 2 + position)
                throw NullPointerException()
            }
        }
    }

    private fun loadEmojiFont() {
        val loader = target as androidx.emoji2.text.g.b_2
        // Without a callback h there is nobody to report to, so loading stops before any font is
        // fetched.
        synchronized(loader.d) { if (loader.h == null) return }
        try {
            val font = loader.d()
            val status = font.e
            if (status == 2) {
                synchronized(loader.d) {}
            }
            // A nonzero status throws here and is caught below, so it is reported through h.a
            // instead of escaping run.
            if (status != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($status)")
            }
            val metadata = try {
                // Trace sections nest: each finally ends the innermost open section, so begin and
                // end stay paired even when building the typeface or metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.a
                val typeface = s1.e_2.a.b(context, arrayOf(font), 0)
                val buffer = s1.m_2.e(loader.a, font.a)
                // A missing buffer or typeface is treated as a failure and reported through the
                // catch below.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    androidx.emoji2.text.h_2(typeface, p2.g.a(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.d) {
                loader.h?.b(metadata)
            }
            // loader.b() runs after both the success and the failure report.
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                loader.h?.a(t)
            }
            loader.b()
        }
    }

    /**
     * Declared as Nothing: a non-null target throws ClassCastException, and a null one reaches the
     * NullPointerException, so every call ends in an exception.
     */
    private fun failTask(): Nothing {
        MiscHelpers.checkNullCast(target)
        throw NullPointerException()
    }
}
