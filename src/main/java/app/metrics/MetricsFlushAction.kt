/*
 * Drains the metrics table: reads every row into Metrics, deletes all rows, clears the cache, then
 * passes the list to the callback.
 */
package app.metrics

import com.bytedance.bdtracker.n2_2

class MetricsFlushAction(
    val collector: MetricsCollector,
    val callback: n2_2.b,
) : () -> Unit {
    override fun invoke() {
        val database = collector.database
        val cursor = database.dbHelper.readableDatabase.rawQuery("SELECT * FROM metrics", null)
        val metrics = ArrayList<Metrics>()
        while (cursor.moveToNext()) {
            metrics.add(MetricsDatabase.fromCursor(cursor))
        }
        cursor.close()
        database.dbHelper.writableDatabase.delete("metrics", null, null)
        // Without this, a later update would find a stale cached group and issue an UPDATE against
        // a deleted row instead of an insert.
        database.memoryCache.map.clear()
        callback.onFinish(metrics)
    }
}
