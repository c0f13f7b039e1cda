// Stand-in for datatransport's TransportContext (built only through its builder there): a backend,
// its extras and a priority; withPriority hands on to the real one.
package transport

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext

class DeliveryContext(val backendName: String, val extras: ByteArray?, val priority: Priority) {
    fun withPriority(priority: Priority): TransportContext =
        TransportContext.builder().setBackendName(backendName).setExtras(extras).setPriority(priority).build()
}
