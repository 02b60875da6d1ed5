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

class LetsEncryptR11(
    private val context: Context
) :  TrustedCertificate {
    override val alias: String get() = "lets_encrypt_r11"

    override val certificate: Certificate by lazy {
        // Creating the factory first means a missing X.509 provider fails before the resource is
        // opened, and use closes the stream right after parsing.
        CertificateFactory.getInstance("X.509")
            .let { factory ->
                context.resources.openRawResource(R.raw.lets_encrypt_r11).use { stream ->
                    factory.generateCertificate(stream)
                }
            }
    }
    override fun type(): CertificateType = CertificateType.Primary
}
