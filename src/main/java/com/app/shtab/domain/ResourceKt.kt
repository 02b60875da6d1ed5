/*
 * Extension checks classify a Resource by its status, and top-level twins take the resource as an
 * argument under distinct JVM names so the two sets do not clash. getDataOrThrow, its twin and the
 * dataOrThrow property all go through isSuccess, so data is returned only for SUCCESS and every
 * other status throws.
 */
package com.app.shtab.domain

fun <T> Resource<out T>.getDataOrThrow(): T {
    if (isSuccess()) {
        // A SUCCESS resource whose data is null still fails here, because requireNotNull throws
        // IllegalArgumentException.
        return requireNotNull(this.data)
    } else {
        throw Exception("data is null")
    }
}

fun Resource<*>.isBadRequest(): Boolean = status == Resource.Status.BAD_REQUEST
fun Resource<*>.isCreated(): Boolean = status == Resource.Status.CREATED
/**
 * UNAUTHORIZED also counts as an error, so isError is true for two statuses.
 */
fun Resource<*>.isError(): Boolean = status == Resource.Status.ERROR || status == Resource.Status.UNAUTHORIZED
fun Resource<*>.isForbidden(): Boolean = status == Resource.Status.FORBIDDEN
fun Resource<*>.isNoContent(): Boolean = status == Resource.Status.NO_CONTENT
fun Resource<*>.isSuccess(): Boolean = status == Resource.Status.SUCCESS

// The same checks called with the resource as argument.
@JvmName("isBadRequestOf")
fun isBadRequest(resource: Resource<*>): Boolean = resource.isBadRequest()

@JvmName("getDataOrThrowOf")
fun <T> getDataOrThrow(resource: Resource<out T>): T = resource.getDataOrThrow()
@JvmName("isCreatedOf")
fun isCreated(resource: Resource<*>): Boolean = resource.isCreated()
@JvmName("isErrorOf")
fun isError(resource: Resource<*>): Boolean = resource.isError()
@JvmName("isForbiddenOf")
fun isForbidden(resource: Resource<*>): Boolean = resource.isForbidden()
@JvmName("isNoContentOf")
fun isNoContent(resource: Resource<*>): Boolean = resource.isNoContent()
@JvmName("isSuccessOf")
fun isSuccess(resource: Resource<*>): Boolean = resource.isSuccess()
/** The data of a successful resource; throws for any other status. */
val <T> Resource<out T>.dataOrThrow: T
    @JvmName("dataOrThrow") get() = getDataOrThrow()
