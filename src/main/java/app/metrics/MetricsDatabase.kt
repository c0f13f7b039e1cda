/*
 * Persists metric groups in a SQLite "metrics" table and mirrors each written group into an
 * in-memory map keyed by group id. fromCursor rebuilds a Metrics from the cursor's current row.
 * insert writes every column, while update rewrites only the aggregate columns of rows whose
 * group_id matches. Each write goes to the table first and then to the cache, so a later cache
 * lookup returns the same instance that was just saved.
 */
package app.metrics

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import db.DatabaseHelper
import org.json.JSONArray
import org.json.JSONObject

class MetricsDatabase(
    context: Context,
    dbName: String,
) : MetricsStore {
    /**
     * The flush and update actions also run raw queries through this helper.
     */
    val dbHelper = DatabaseHelper(context, dbName, null, 1, 1)
    /**
     * Keyed by group id. The update action checks it before querying the table, and the flush
     * action clears it.
     */
    val memoryCache = MetricsMemoryCache()

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): Metrics {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val groupId = cursor.getString(cursor.getColumnIndex("group_id"))
            val aggTypes = cursor.getInt(cursor.getColumnIndex("agg_types"))
            val startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
            // Unparseable params text becomes null instead of failing the whole row; value_array
            // below is handled the same way.
            val params = cursor.getString(cursor.getColumnIndex("params"))?.let {
                try { JSONObject(it) } catch (_: Exception) { null }
            }
            val interval = cursor.getString(cursor.getColumnIndex("interval"))
            val count = cursor.getInt(cursor.getColumnIndex("count"))
            val sum = cursor.getDouble(cursor.getColumnIndex("sum"))
            val endTime = cursor.getLong(cursor.getColumnIndex("end_time"))
            val valueArray = cursor.getString(cursor.getColumnIndex("value_array"))?.let {
                try { JSONArray(it) } catch (_: Exception) { null }
            }
            // The constructor starts with zero aggregates and sets endTime to startTime, so the
            // stored values must be assigned afterwards in also.
            return Metrics(
                name = name,
                groupId = groupId,
                aggTypes = aggTypes,
                startTime = startTime,
                params = params,
                interval = interval,
            ).also {
                it.count = count
                it.sum = sum
                it.endTime = endTime
                it.valueArray = valueArray
            }
        }
    }

    override fun insert(groupId: String, metrics: Metrics) {
        dbHelper.writableDatabase.insert(
            "metrics",
            null,
            ContentValues().apply {
                put("name", metrics.name)
                put("group_id", metrics.groupId)
                put("agg_types", metrics.aggTypes)
                put("start_time", metrics.startTime)
                // params is stored as JSON text, or as SQL NULL when absent.
                put("params", metrics.params?.toString())
                put("interval", metrics.interval)
                put("count", metrics.count)
                put("sum", metrics.sum)
                put("end_time", metrics.endTime)
                put("value_array", metrics.valueArray.toString())
            },
        )
        memoryCache.insert(groupId, metrics)
    }

    override fun update(groupId: String, metrics: Metrics) {
        // Only count, sum, end_time and value_array change after creation, so the identity columns
        // keep their inserted values.
        dbHelper.writableDatabase.update(
            "metrics",
            ContentValues().apply {
                put("count", metrics.count)
                put("sum", metrics.sum)
                put("end_time", metrics.endTime)
                put("value_array", metrics.valueArray.toString())
            },
            "group_id = ?",
            arrayOf(groupId),
        )
        memoryCache.update(groupId, metrics)
    }
}
