/*
 * Declares a shared octet-stream media type, parsed once on first use.
 */
package com.app.shtab.datasource.api.requestbodies

import okhttp3.MediaType.Companion.toMediaType

val OctetStreamMediaType by lazy {
    "application/octet-stream".toMediaType()
}
