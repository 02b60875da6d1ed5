/*
 * Exposes a bundled X.509 certificate as a TrustedCertificate typed Secondary rather than Primary,
 * with its own alias.
 */
package com.app.shtab.certificates.rootstore

import android.content.Context
import com.app.shtab.R
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import certificates.CertificateType
import certificates.TrustedCertificate

class LetsEncryptE1(
    private val context: Context
) :  TrustedCertificate {

    override val alias: String get() = "lets_encrypt_e1"
    /**
     * If parsing throws, the lazy value stays unset, so a later read tries the parse again.
     */
    override val certificate: Certificate by lazy {
        context.resources.openRawResource(R.raw.lets_encrypt_e1).use { stream ->
            CertificateFactory.getInstance("X.509")
                .generateCertificate(stream)
        }
    }
    override fun type(): CertificateType = CertificateType.Secondary
}
