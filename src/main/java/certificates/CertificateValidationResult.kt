package certificates

/**
 * What CertificateStore.validate found for a server certificate the platform did not trust.
 */
sealed class CertificateValidationResult {
    object NotValidated : CertificateValidationResult()
    object Trusted : CertificateValidationResult()
    object NotTrusted : CertificateValidationResult()
}
