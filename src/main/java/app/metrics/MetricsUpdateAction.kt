/*
 * Records one observed value into its aggregation group. It derives an interval label and a group
 * id from the spec, the value and the extras. It then looks the group up in the memory cache, then
 * in the table, and builds a new group if neither has it. Finally it bumps the count, applies the
 * sum and value-list flags, stamps the end time, and inserts or updates depending on whether the
 * group already existed.
 */
package app.metrics

import org.json.JSONArray
import org.json.JSONObject

class MetricsUpdateAction(
    val spec: MetricsSpec,
    val value: Any?,
    val extras: JSONObject?,
) : () -> Unit {
    override fun invoke() {
        val name = spec.name
        val thresholds = spec.thresholds
        val aggType = spec.aggType
        val database = spec.database

        // Flag 0x10: put a numeric value into the threshold interval it falls in
        val interval = if ((aggType and 0x10) > 0 && !thresholds.isNullOrEmpty() && value is Number) {
            val valueInDouble = value.toDouble()
            var str = ""
            var end = "+"
            // Example with thresholds 10 and 50: the value 30 is not below 10, so str becomes
            // "10"; 30 < 50 sets end to "50", giving "(10,50)". The value 60 gives "(50,+)" and
            // the value 5 gives "(,10)".
            for (threshold in thresholds) {
                val thresholdInDouble = threshold.toDouble()
                if (valueInDouble < thresholdInDouble) {
                    end = String.format("%.0f", thresholdInDouble)
                    break
                }
                str = String.format("%.0f", thresholdInDouble)
            }
            "($str,$end)"
        } else {
            null
        }

        // A null interval or a null keys list appears in the id as the text "null".
        val groupId = "$name|$aggType|$interval|${spec.keys?.map { extras?.opt(it) }?.joinToString(separator = "-")}"

        var metrics = database.memoryCache.map[groupId]

        if (metrics == null) {
            database.dbHelper.readableDatabase.rawQuery(
                "SELECT * FROM metrics WHERE group_id = ?",
                arrayOf(groupId),
            ).apply {
                if (moveToNext()) {
                    metrics = MetricsDatabase.fromCursor(this)
                    database.memoryCache.insert(groupId, metrics!!)
                }
                close()
            }
        }

        // True when neither the cache nor the table held the group, which chooses insert over
        // update at the end.
        val flag = metrics == null

        val current = metrics ?: Metrics(
            name = name,
            groupId = groupId,
            aggTypes = aggType,
            startTime = System.currentTimeMillis(),
            params = extras?.let {
                // Copies the extras key by key into a fresh object; if the copy fails partway, the
                // keys copied so far are kept.
                JSONObject().apply {
                    try { it.keys().forEach { key -> put(key, it.opt(key)) } } catch (e: Throwable) { e.printStackTrace() }
                }
            },
            interval = interval,
        )

        current.count++

        // Flag 2: sum numeric values
        if ((current.aggTypes and 2) > 0 && value is Number) {
            current.sum += value.toDouble()
        }
        // Flag 8: keep every value
        if ((current.aggTypes and 8) > 0) {
            if (current.valueArray == null) current.valueArray = JSONArray()
            current.valueArray?.put(value)
        }

        current.endTime = System.currentTimeMillis()

        if (flag) {
            database.insert(groupId, current)
        } else {
            database.update(groupId, current)
        }
    }
}
