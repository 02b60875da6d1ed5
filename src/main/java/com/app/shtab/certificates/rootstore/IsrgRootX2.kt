/*
 * Exposes a second bundled X.509 certificate as a TrustedCertificate, also typed Primary, under
 * its own alias.
 */
package com.app.shtab.certificates.rootstore

import android.content.Context
import com.app.shtab.R
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import certificates.CertificateType
import certificates.TrustedCertificate

class IsrgRootX2(
    private val context: Context
) :  TrustedCertificate {

    override val alias: String get() = "isgrootx2"
    /**
     * The Context is held for this lazy read, so no resource I/O happens until certificate is
     * first accessed.
     */
    override val certificate: Certificate by lazy {
        context.resources.openRawResource(R.raw.isrg_root_x2).use { stream ->
            CertificateFactory.getInstance("X.509")
                .generateCertificate(stream)
        }
    }
    override fun type(): CertificateType = CertificateType.Primary
}
