package certificates

/**
 * Primary for the root authorities, Secondary for the intermediates they sign.
 */
enum class CertificateType {
    Primary,
    Secondary
}
