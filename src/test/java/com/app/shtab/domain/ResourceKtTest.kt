/*
 * Checks the Resource helpers. getDataOrThrow returns data only for SUCCESS with non-null data.
 * isError counts UNAUTHORIZED and ERROR but not FORBIDDEN.
 */
package com.app.shtab.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceKtTest {
    @Test
    fun onlySuccessGivesData() {
        assertEquals("body", Resource(Resource.Status.SUCCESS, "body", null).getDataOrThrow())
        // CREATED and NO_CONTENT throw even when a body is present.
        for (status in listOf(Resource.Status.CREATED, Resource.Status.NO_CONTENT, Resource.Status.ERROR)) {
            assertThrows { Resource(status, "body", null).getDataOrThrow() }
        }
        assertThrows { Resource<String>(Resource.Status.SUCCESS, null, null).getDataOrThrow() }
    }

    @Test
    fun unauthorizedCountsAsError() {
        assertTrue(Resource(Resource.Status.UNAUTHORIZED, null, "UNAUTHORIZED").isError())
        assertTrue(Resource(Resource.Status.ERROR, null, "x").isError())
        assertFalse(Resource(Resource.Status.FORBIDDEN, null, "x").isError())
    }

    /**
     * Catches Exception only. An Error thrown by the block, such as a failed assertion, still
     * propagates. The final throw sits outside the try, so it is never swallowed.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            return
        }
        throw AssertionError("no exception")
    }
}
