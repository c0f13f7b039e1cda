/*
 * Checks that copying a ValueNodeE decoded by ValueNodeESerializer keeps its name and encodes back
 * to the same JSON as the original.
 */
package app.tree

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ValueNodeCopyTest {
    @Test
    fun aCopiedOpaqueNodeKeepsItsNameIndexAndValue() {
        val node = Json.decodeFromString(ValueNodeESerializer, """{"nm":"Blur","ix":2,"v":{"a":1,"k":[1,2]}}""")
        val copy = node.copy() as ValueNodeE
        assertEquals(Json.encodeToString(ValueNodeESerializer, node), Json.encodeToString(ValueNodeESerializer, copy))
        assertEquals("Blur", copy.name)
    }
}
