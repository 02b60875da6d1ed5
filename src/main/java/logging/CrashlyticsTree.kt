/*
 * Timber tree that drops verbose, debug and info entries and forwards every other priority to
 * Firebase Crashlytics.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        // With a throwable only the exception is recorded and the message is not sent; the tag is
        // never sent.
        if (throwable == null) {
            crashlytics.log(message)
        } else {
            crashlytics.recordException(throwable)
        }
    }
}
