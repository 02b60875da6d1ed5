package responses

/**
 * A plain answer of the API that carries one message.
 */
data class DefaultResponse(val message: String)
