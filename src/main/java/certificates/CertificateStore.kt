package certificates

import android.net.http.SslCertificate

/**
 * Checks a certificate that a web page presented against the certificates the app ships.
 */
interface CertificateStore {
    fun validate(certificate: SslCertificate): CertificateValidationResult
}
