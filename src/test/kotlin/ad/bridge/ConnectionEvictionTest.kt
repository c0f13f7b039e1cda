/*
 * Checks that evicting idle connections closes and drops a connection with no calls, keeps a
 * connection that has a call, and runs each address's opener once.
 */
package ad.bridge

import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pooling.AddressState
import pooling.ConnectionStore
import pooling.PooledConnection

/** The connection pool (mode 8) evicts its idle connections and has each address open what it keeps. */
class ConnectionEvictionTest {
    @Test
    fun evictionClosesIdleConnectionsKeepsBusyOnesAndReschedulesEachAddressOpener() {
        val adapter = AdEventAdapter(10_000, 10_000, 10_000, 0, true, true, null)
        val pool = adapter.ownerWrapper as ConnectionStore
        val idle = PooledConnection(Socket())
        // The pending call makes this connection busy.
        val busy = PooledConnection(Socket()).apply { calls.add(Any()) }
        pool.connections.addAll(listOf(idle, busy))
        var opened = 0
        // The opener counts how often eviction invokes it.
        pool.addressStates["host"] = AddressState { opened++ }

        adapter.evictIdleConnections()

        assertEquals(listOf(busy), pool.connections)
        assertTrue(idle.closed && idle.socket.isClosed && !busy.socket.isClosed)
        assertEquals(1, opened)
    }
}
