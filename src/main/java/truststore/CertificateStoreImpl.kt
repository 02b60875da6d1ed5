package truststore

import android.net.http.SslCertificate
import certificates.CertificateStore
import certificates.CertificateValidationResult
import java.security.GeneralSecurityException
import trust.CertificateProvider

/**
 * Trusts a certificate that one of the provider's certificates issued: the issuer is looked up by
 * its common name, then the signature and the validity dates are checked.
 */
class CertificateStoreImpl(private val provider: CertificateProvider) : CertificateStore {
    override fun validate(certificate: SslCertificate): CertificateValidationResult {
        val x509 = certificate.x509Certificate ?: return CertificateValidationResult.NotValidated
        val issuer = provider.findByCname(certificate.issuedBy.cName)
            ?: return CertificateValidationResult.NotTrusted
        return try {
            x509.verify(issuer.certificate.publicKey)
            x509.checkValidity()
            CertificateValidationResult.Trusted
        } catch (e: GeneralSecurityException) {
            CertificateValidationResult.NotTrusted
        }
    }
}
