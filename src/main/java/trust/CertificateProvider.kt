package trust

import certificates.TrustedCertificate

/**
 * The certificates the app trusts besides (or instead of) the platform's authorities.
 */
interface CertificateProvider {
    val certificateSet: List<TrustedCertificate>
    fun findByCname(cname: String): TrustedCertificate?
}
