package strings

/**
 * Strips one pair of surrounding double quotes, as a JSON string answer read as plain text carries
 * them: "\"ok\"" becomes ok. Other text is returned as it is.
 */
fun String.unquote(): String = if (length >= 2 && startsWith("\"") && endsWith("\"")) substring(1, length - 1) else this
