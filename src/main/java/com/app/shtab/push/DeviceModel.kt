/*
 * Describes this device for push registration; only registration_id must be given, the rest
 * default from Build values and constants.
 */
package com.app.shtab.push

import android.os.Build
import androidx.annotation.Keep

@Keep
data class DeviceModel(
    val active: Boolean = true,
    val device_id: String = arrayOf(Build.MODEL, Build.BRAND, Build.DEVICE).joinToString(","),
    val name: String = Build.MANUFACTURER + "-" + Build.MODEL,
    val registration_id: String,
    val type: String = "android",
)
