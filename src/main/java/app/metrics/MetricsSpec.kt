package app.metrics

/**
 * One metric as it is recorded: its name, the aggregation flags (2 sum, 8 keep values, 0x10
 * threshold intervals), the thresholds, the extras keys that split it into groups, and its store.
 */
class MetricsSpec(
    val name: String,
    val aggType: Int,
    val database: MetricsDatabase,
    val keys: List<String>? = null,
    val thresholds: List<Number>? = null,
)
