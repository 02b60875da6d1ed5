/*
 * Holds a fixed set of trusted certificates, offers them as a list, and finds one by the common
 * name of its subject.
 */
package com.app.shtab.certificates

import android.net.http.SslCertificate
import java.security.cert.X509Certificate
import trust.CertificateProvider
import certificates.TrustedCertificate

class LetsEncryptCertificateProviderImpl(
        val certificates: Set<TrustedCertificate>
) : CertificateProvider {
  override val certificateSet: List<TrustedCertificate>
    get() = certificates.toList()

    /**
     * Each certificate is cast to X509Certificate; the first whose issued-to common name equals
     * cname is returned, otherwise null.
     */
    override fun findByCname(cname: String): TrustedCertificate? =
            certificates
                    .asSequence()
                    .filter { SslCertificate(it.certificate as X509Certificate).issuedTo.cName == cname }
                    .firstOrNull()
}
