/*
 * Adapts one untyped `target` to many platform and library callback interfaces, so a single class
 * can be passed wherever any of them is expected. Each override casts `target` to the type that
 * callback needs and either delegates to it or works on the callback's argument directly. `type`
 * is read only where one interface serves two targets (menu clicks and task continuations). The
 * creator must pair `target` with the callback that will actually fire, because a mismatch throws
 * ClassCastException at call time rather than at construction.
 */
package app.support.callbacks

import android.app.Activity
import android.content.ClipData
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.shtab.R
import com.app.shtab.ui.custom.CommentItemView
import com.app.shtab.ui.main.selector.LocalLoaderFragment
import com.app.shtab.ui.main.selector.SelectorResult
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.messaging.FirebaseMessaging
import inputs.ContentInfoWrapper
import inputs.InputContentCallback
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import java.io.IOException
import kotlin.math.pow
import app.logging.Logger
import menus.MenuPopup
import push.TopicSync
import results.ActivityResultListener
import tasks.CompletionSource
import tasks.SuccessListener
import tasks.TaskContinuation
import views.ContentPayload
import views.ViewContentHelper

/**
 * `type` is checked only in onMenuItemClick (2 versus anything else) and then (8 versus anything
 * else), and every other override ignores it.
 */
class ActionListener(
    val type: Int,
    val target: Any?
) : TransferCurve, InputContentCallback, MenuPopup.MenuItemClickListener, SearchView.j_2,
    ActivityResultListener, SwipeRefreshLayout.f_2, BreadcrumbSource, TaskContinuation,
    SuccessListener, FunctionWithThrowable {

    /**
     * Piecewise curve: at or above `e` it is the power (b·x + c)^a, below it the straight line
     * x·d. For example, with a=2, b=1, c=0, d=0.5 and e=1, an input of 2 gives 4 and an input of
     * 0.5 gives 0.25.
     */
    override fun evaluate(param: Double): Double {
        with(target as CurveParams) {
            return if (param >= e) {
                (b * param + c).pow(a)
            } else {
                param * d
            }
        }
    }

    /**
     * Repackages IME content as a ClipData-backed payload (content description plus content URI,
     * with the link URI and extras attached) and hands it to the view, returning true only when
     * performReceiveContent returns null.
     */
    override fun commitContent(inputContent: ContentInfoWrapper, flags: Int, defaultValue: Bundle?): Boolean {
        val view = target as View
        var opts = defaultValue

        // flag 1: permission has to be requested before the content is passed on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and 1 != 0) {
            // If the permission request throws, the content is never delivered and the IME
            // receives false.
            try {
                inputContent.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = inputContent.impl.unwrap() as Parcelable
            // Copies the caller's Bundle before adding the key, so the Bundle that was passed in
            // is not changed; a null Bundle is replaced by a new empty one.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val clip = ClipData(inputContent.impl.description(), ClipData.Item((inputContent.impl).contentUri()))

        val builder = ContentPayload.Builder(clip, 2)
        val builderImpl = builder.impl
        builderImpl.setLinkUri(inputContent.impl.linkUri())
        builderImpl.setExtras(opts)

        return ViewContentHelper.performReceiveContent(view, builderImpl.build()) == null
    }

    override fun apply(result: Any?): Any? {
        return r_2.a(target as r_2, result as LocationManager)
    }

    /**
     * Two menus share this listener: with type 2 the target is a comment row, and with any other
     * type it is the task info screen. Item ids not matched below are ignored.
     */
    override fun onMenuItemClick(item: MenuItem) {
        when(type) {
            2 -> {
                with(target as CommentItemView) {
                    when(item.itemId) {
                        R.id.task_comment_edit -> {
                            // `!!` throws if the row has no comment detail bound when the menu
                            // item is chosen.
                            onEditClick(this, taskCommentDetail!!)
                        }
                        R.id.task_comment_delete -> {
                            onDeleteClick(this, taskCommentDetail!!)
                        }
                    }
                }
            }
            else -> {
                with(target as TaskInfoFragment) {
                    // Built once before the id match, so each of the six task-info items shows the
                    // same toast naming the chosen item's title.
                    val message = "Вы выбрали ${item.title}"
                    when(item.itemId) {
                        R.id.task_info_share -> {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        R.id.task_info_screenshots -> {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        R.id.task_info_repeat -> {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        R.id.task_info_cover_settings -> {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        R.id.task_info_create_template -> {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        R.id.task_info_archive -> {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Any?)  {
        with(target as FirebaseMessaging) {
            result as TopicSync

            // Returns without syncing when `f.b()` is false or the store has nothing to peek.
            if (!f.b() || result.store.peek() == null) {
                return
            }

            // Reads `syncing` while holding the same monitor `result` uses, so the value seen here
            // agrees with threads that change it under that lock.
            val alreadySyncing = synchronized(result) {
                result.syncing
            }
            if (!alreadySyncing) {
                result.startSync(0L)
            }
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler)  {
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, handler)
    }

    /**
     * Type 8 delegates to Utils.b. Any other type turns a registration response Bundle into a
     * token, or into an IOException.
     */
    @Throws(IOException::class)
    override fun then(task: Task<*>): Any? {
        when(type) {
            8 -> return Utils.b(target as CompletionSource, task)
            else -> {
                // A null result Bundle is reported as SERVICE_NOT_AVAILABLE.
                val bundle = task.l() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
                var token = bundle.getString("registration_id")
                // Lookup order is "registration_id", then "unregistered", then "error", so a
                // Bundle with both a token and an error still returns the token. The value from
                // "unregistered" is returned as if it were the token.
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val err = bundle.getString("error")
                        // For example, {error: "RST"} throws INSTANCE_ID_RESET, {error: "X"}
                        // throws IOException("X"), and a Bundle with none of the three keys is
                        // logged and then throws SERVICE_NOT_AVAILABLE.
                        if ("RST" == err) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (err != null) {
                            throw IOException(err)
                        } else {
                            // A fresh Throwable is attached only to record the stack trace in the
                            // log.
                            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }
                return token
            }
        }
    }

    override fun onActivityResult(result: Any?)  {
        val fragment = target as LocalLoaderFragment
        result as ActivityResult

        // Only RESULT_OK is handled, so cancelled or failed picks do nothing. An OK result with no
        // Intent or no data URI is only logged and never reaches the fragment.
        when(result.a) {
            Activity.RESULT_OK -> {
                result.b?.data?.let {
                    fragment.onResultSelected(SelectorResult.ImageUrl(it))
                } ?: run {
                    Logger.error("Error open file")
                }
            }
        }
    }
}
