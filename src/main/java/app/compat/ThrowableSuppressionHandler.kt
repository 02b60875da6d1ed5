/*
 * Records one throwable as suppressed by another, calling addSuppressed directly unless the
 * reflected Android SDK level is below 19, in which case the superclass handles it.
 */
package app.compat

open class ThrowableSuppressionHandler : gg.a_2() {
    // Android SDK level read through reflection; null when not running on Android
    object SdkVersion {
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val versionField = versionClass.getField("SDK_INT")
            versionField.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    final override fun a(
        cause: Throwable,
        exception: Throwable
    ) {
        val sdkInt = SdkVersion.sdkInt
        // A null level means not on Android, so addSuppressed is called.
        if (sdkInt != null && sdkInt < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
