/*
 * Exposes a bundled X.509 certificate as a TrustedCertificate with a fixed alias and Secondary
 * type.
 */
package com.app.shtab.certificates.rootstore

import android.content.Context
import com.app.shtab.R
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import certificates.CertificateType
import certificates.TrustedCertificate

class LetsEncryptR3(
    private val context: Context
) :  TrustedCertificate {
    override val alias: String get() = "lets_encrypt_r3"

    override val certificate: Certificate by lazy {
        CertificateFactory.getInstance("X.509")
            .generateCertificate(
                context.resources.openRawResource(R.raw.lets_encrypt_r3).use { it.readBytes().inputStream() }
            )
    }
    override fun type(): CertificateType = CertificateType.Secondary
}
