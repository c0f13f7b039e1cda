/*
 * Records load timings grouped by a page key, then reopens the database and records once more. It
 * checks that a flush returns one aggregate per group, with count, sum and values, and that it
 * leaves the table empty.
 */
package app.metrics

import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppTest

@RunWith(RobolectricTestRunner::class)
class MetricsRecordFlushTest : AppTest() {
    @Test
    fun recordAggregatesByGroupAndFlushEmptiesTheTable() {
        val database = MetricsDatabase(RuntimeEnvironment.getApplication(), "metrics_test.db")
        // Group ids join the name, the flags 2 or 8 = 10, null and the page value, giving
        // load|10|null|home.
        val load = MetricsSpec("load", 2 or 8, database, keys = listOf("page"))
        MetricsUpdateAction(load, 3, JSONObject().put("page", "home")).invoke()
        MetricsUpdateAction(load, 4, JSONObject().put("page", "home")).invoke()
        // search forms its own group, apart from home.
        MetricsUpdateAction(load, 5, JSONObject().put("page", "search")).invoke()
        // A new store reads the table, not the first one's cache.
        val reopened = MetricsDatabase(RuntimeEnvironment.getApplication(), "metrics_test.db")
        // The fourth value, 6, joins home's group through the reopened store.
        MetricsUpdateAction(MetricsSpec("load", 2 or 8, reopened, keys = listOf("page")), 6, JSONObject().put("page", "home")).invoke()

        var flushed: List<Metrics> = emptyList()
        MetricsFlushAction(MetricsCollector(reopened)) { flushed = it }.invoke()

        val home = flushed.single { it.groupId == "load|10|null|home" }
        // home's values 3, 4 and 6 give a count of 3 and a sum of 13.
        assertEquals(3, home.count)
        assertEquals(13.0, home.sum, 0.0)
        assertEquals("[3,4,6]", home.valueArray.toString())
        assertEquals("home", home.params?.getString("page"))
        assertEquals(1, flushed.single { it.groupId == "load|10|null|search" }.count)
        assertEquals(2, flushed.size)

        // A second flush finds nothing, since the first one emptied the table.
        var again: List<Metrics>? = null
        MetricsFlushAction(MetricsCollector(reopened)) { again = it }.invoke()
        assertEquals(emptyList<Metrics>(), again)
    }
}
