// Stand-in: datatransport's PriorityMapping.valueOf under the name the first commit uses.
package prioritymap

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping

object PriorityTable {
    @JvmStatic
    fun forValue(value: Int): Priority = PriorityMapping.valueOf(value)
}
