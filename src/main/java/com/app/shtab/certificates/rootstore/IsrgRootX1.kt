/*
 * Exposes a bundled X.509 certificate as a TrustedCertificate with a fixed alias and Primary type.
 */
package com.app.shtab.certificates.rootstore

import android.content.Context
import com.app.shtab.R
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import certificates.CertificateType
import certificates.TrustedCertificate

class IsrgRootX1(
    private val context: Context
) : TrustedCertificate {
    override val alias: String get() = "isgrootx1"
    /**
     * Parsed once on first read; a malformed resource throws then, and use closes the stream
     * either way.
     */
    override val certificate: Certificate by lazy {
        context.resources.openRawResource(R.raw.isrg_root_x1).use { stream ->
            CertificateFactory.getInstance("X.509")
                .generateCertificate(stream)
        }
    }
    override fun type(): CertificateType = CertificateType.Primary
}
