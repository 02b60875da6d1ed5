/*
 * Marker thrown on a backend 502 so the flow retries.
 */
package com.app.shtab.datasource.api.datasource

class BackendErrorException : Throwable()
