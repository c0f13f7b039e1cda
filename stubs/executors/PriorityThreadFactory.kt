// Stand-in for Firebase's CustomThreadFactory (package-private there): the priority and thread
// policy its threads run with.
package executors

import android.os.StrictMode

class PriorityThreadFactory(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)
