package com.app.shtab.domain

import errors.ApiError

/**
 * The outcome of one API call, as BaseDataSource builds it: the status the HTTP answer maps to,
 * the body on success, else a message and, where the answer carried one, its ApiError.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    var error: ApiError? = null

    /** The form the wizard's view model copies a result in: data, status, message. */
    constructor(data: T?, statusCode: Status, message: String?) : this(statusCode, data, message)

    val statusCode: Status get() = status

    /** The message under the name the connection dialog reads. */
    val msg: String? get() = message

    // The checks of ResourceKt as properties, as many callers read them.
    val isSuccess: Boolean get() = isSuccess()
    val isCreated: Boolean get() = isCreated()
    val isNoContent: Boolean get() = isNoContent()
    val isBadRequest: Boolean get() = isBadRequest()
    val isForbidden: Boolean get() = isForbidden()
    val isError: Boolean get() = isError()

    enum class Status {
        SUCCESS,
        CREATED,
        NO_CONTENT,
        NOT_MODIFIED,
        BAD_REQUEST,
        UNAUTHORIZED,
        FORBIDDEN,
        NOT_FOUND,
        NOT_ALLOWED,
        BAD_GATEWAY,
        ERROR,
    }
}
