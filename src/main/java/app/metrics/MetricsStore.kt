package app.metrics

/** Where aggregate rows are kept under their group id: the table, or the memory cache. */
interface MetricsStore {
    fun insert(groupId: String, metrics: Metrics)

    fun update(groupId: String, metrics: Metrics)
}
