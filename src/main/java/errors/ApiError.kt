package errors

/**
 * An error answer of the API: the HTTP code and the texts of its JSON body. BaseDataSource fills
 * the texts itself where the body can't be read.
 */
data class ApiError(
    val code: Int,
    val error: String?,
    val detail: String?,
    val message: String?,
    val description: String?
)

/**
 * The text to show for an error answer: its message, else its detail, error or description, else
 * the HTTP code.
 */
/**
 * True unless the answer is the server's refusal to log in an account that is not activated yet
 * (403): the login screen then leads to the activation mail's screen instead of showing the text.
 */
fun ApiError.isAccountActive(): Boolean = code != 403

fun ApiError.toMessage(): String =
    listOf(message, detail, error, description).firstOrNull { !it.isNullOrBlank() } ?: "Error $code"
