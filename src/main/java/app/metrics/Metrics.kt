/*
 * Holds one aggregation group's running state: identity fields fixed at construction, plus count,
 * sum, end time and collected values.
 */
package app.metrics

import org.json.JSONArray
import org.json.JSONObject

class Metrics(
    val name: String,
    val groupId: String,
    val aggTypes: Int,
    val startTime: Long,
    val params: JSONObject?,
    val interval: String?,
) {
    var count: Int = 0

    var sum: Double = 0.0

    var endTime: Long = startTime

    var valueArray: JSONArray? = null
}
