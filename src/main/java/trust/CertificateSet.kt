/*
 * Wraps trusted certificates in a set, compared by content.
 */
package trust

import certificates.TrustedCertificate

data class CertificateSet(val certificates: Set<TrustedCertificate>)
