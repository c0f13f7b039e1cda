/*
 * Stores Metrics by group id in a HashMap; update just overwrites, exactly like insert.
 */
package app.metrics

import java.util.HashMap

class MetricsMemoryCache : MetricsStore {
    val map = HashMap<String, Metrics>()

    override fun insert(groupId: String, metrics: Metrics) {
        map[groupId] = metrics
    }

    override fun update(groupId: String, metrics: Metrics) {
        insert(groupId, metrics)
    }
}
