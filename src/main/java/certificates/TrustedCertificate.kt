package certificates

import java.security.cert.Certificate

/**
 * A certificate the app ships as a raw resource, under the alias it takes in a trust store.
 */
interface TrustedCertificate {
    val alias: String
    val certificate: Certificate
    fun type(): CertificateType
}
