/*
 * Checks that an AttributeKey's equality and hash come from its name alone, so a key built with
 * another type argument finds the same map entry.
 */
package app.attributes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AttributesTest {
    @Test
    fun keysAreEqualByNameAlone() {
        val byName = mapOf<Attributes.AttributeKey<*>, Any>(Attributes.AttributeKey<String>("id") to "x")
        assertEquals("x", byName[Attributes.AttributeKey<Int>("id")])
        assertNotEquals(Attributes.AttributeKey<String>("id"), Attributes.AttributeKey<String>("name"))
    }
}
