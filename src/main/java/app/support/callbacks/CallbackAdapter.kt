/*
 * Another multi-interface callback adapter: each override casts the untyped `target` to what that
 * callback expects, and `type` chooses the target kind when one interface serves several. apply,
 * getComponents, execute, onRemoteConfig and evaluate each branch on specific `type` values and
 * send everything else to a default branch. The object must therefore be built with the `type` and
 * `target` that the invoked callback assumes, or a ClassCastException follows.
 */
package app.support.callbacks

import android.app.usage.UsageStatsManager
import android.database.Cursor
import android.location.LocationManager
import android.view.View
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.fragment.app.SpecialEffectsController
import app.ui.applyMargins
import com.app.shtab.ui.main.page.PageViewFragment
import com.app.shtab.utils.dpToPx
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.messaging.FirebaseMessaging
import components.ComponentSource
import components.Observer
import consumers.OperationListener
import deferred.DeferredValue
import deferred.ValueProvider
import flows.PermissionsCallback
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.F2
import io.appmetrica.analytics.impl.e2_2
import io.appmetrica.analytics.location.impl.u_2
import kotlin.math.pow
import app.ui.permissions.PermissionsObserver
import persistence.EventStore
import persistence.MetricsSource
import push.MessageEvents
import results.ActivityResultListener
import scheduling.ContextInitializer
import scheduling.StoreTask
import signals.Signal
import sync.SyncGuard
import tasks.SuccessListener
import views.ComponentProvider
import views.ViewInsets

/**
 * Values of `type` read here are 11 and 16 (apply), 0 (getComponents, evaluate), 7 and 8 (execute)
 * and 13 (onRemoteConfig); any other value takes each method's default branch.
 */
class CallbackAdapter(
    val type: Int,
    val target: Any?
) : TransferCurve, Signal.ValueListener, PermissionsCallback, ComponentProvider, ActivityResultListener,
    SyncGuard.CacheStoreListener, EventStore.ListenerAdapter, OperationListener, DeferredValue.ResourceListener,
    SuccessListener, FunctionWithThrowable, Observer {

    /**
     * The unchecked cast requires `target` to be a one-argument function; its return value is
     * discarded.
     */
    override fun forwardValue(value: Any?)  {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun apply(result: Any?): Any? {
        return when (type) {
            // Groups cursor rows into the caller's map by the long in column 0, adding a
            // MetadataEntry built from columns 1 and 2. For example, rows (5,"a","x") and
            // (5,"b","y") put both entries under key 5. The map is filled in place and null is
            // returned.
            11 -> {
                val map = target as MutableMap<Long, MutableSet<EventStore.MetadataEntry>>
                val cursor = result as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            16 -> F2.c(target as e2_2, result as UsageStatsManager)
            else -> u_2.a(target as u_2, result as LocationManager)
        }
    }

    override fun completeOperation()  = (target as SpecialEffectsController.Operation).a()

    override fun onActivityResult(result: Any?) {
        with(target as PermissionsObserver) {
            val permissionResults = result as Map<String, Boolean>

            // Once every permission is granted, each one is marked true in the rationale
            // preferences and handling stops.
            if (permissionResults.values.isEmpty() || permissionResults.values.all { it }) {
                permissionResults.keys.forEach {
                    rationaleDialogPrefs.prefs.edit().putBoolean(it, true).apply()
                }
                return
            }

            // Only denied permissions are considered further; with {CAMERA: true, MIC: false},
            // just MIC goes on.
            val permissionsToRequest = permissionResults.filter { !it.value }.keys.toTypedArray()

            with(permissionsToRequest) {
                forEach {
                    // The preference flag is set only for denials where the fragment reports that
                    // a rationale should be shown.
                    if(fragment.shouldShowRequestPermissionRationale(it)) {
                        rationaleDialogPrefs.prefs.edit().putBoolean(it, true).apply()
                    }
                }
                if(any { rationaleDialogPrefs.prefs.getBoolean(it, false) }) {
                    return
                }
            }
        }
    }

    override fun getComponents(container: ComponentSource): Any?  {
        return when (type) {
            // Type 0 returns the stored object itself as the component, without reading the
            // container.
            0 -> target
            else -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets  {
        with(target as PageViewFragment) {
            val imeBottom = insets.impl.getInsets(8).bottom
            // The bottom margin is the bottom inset read with mask 8, or 16dp converted to pixels
            // when that inset is 0. The insets are returned unchanged, so they are not consumed.
            val newBottomOffset = if (imeBottom == 0) dpToPx(16) else imeBottom

            binding!!.wvDescription.applyMargins(0, 0, 0, newBottomOffset)

            return insets
        }
    }

    override fun execute(): Any?  {
        return when (type) {
            // Type 7 flushes the store and type 8 returns whatever collect() produces. Any other
            // type deletes every receipt id the DAO lists, passing 1 for each, and returns null.
            7 -> {
                (target as StoreTask).store.flush()
                null
            }
            8 -> (target as MetricsSource).collect()
            else -> {
                with(target as ContextInitializer) {
                    val ids = dao.getAllReceiptIds()
                    for (id in ids) {
                        cloudDb.deleteReceipt(id, 1)
                    }
                }
                null
            }
        }
    }

    override fun onRemoteConfig(remoteConfig: ValueProvider)  {
        when (type) {
            13 -> AnalyticsDeferredProxy.a(target as AnalyticsDeferredProxy, remoteConfig)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, remoteConfig)
        }
    }

    override fun evaluate(param: Double): Double {
        return when (type) {
            // Type 0 clamps the input into e..f and then passes it to m::g.
            0 -> with(target as Rgb) { param.coerceIn(e, f).let(m::g) }
            else -> with(target as CurveParams) {
                // Inverse of the curve in ActionListener.evaluate, with f and g offsets, and the
                // threshold moves to e·d. With a=2, b=1, c=0, d=0.5, e=1 and f=g=0, 4 gives 2 and
                // 0.25 gives 0.5, undoing that example.
                if (param >= e * d) {
                    ((param - f).pow(1.0 / a) - c) / b
                } else {
                    (param - g) / d
                }
            }
        }
    }

    override fun onSuccess(result: Any?)  {
        (target as FirebaseMessaging).run {
            (result as CloudMessage?)?.let {
                // A null message is skipped; otherwise the event is reported with `it.a` and then
                // `f()` is called.
                MessageEvents.onReceived(it.a)
                f()
            }
        }
    }
}
