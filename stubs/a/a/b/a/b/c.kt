// Stand-in for the attribution SDK's delayed report task (a.a.b.a.b.c): runs the reporter.
package a.a.b.a.b

import java.util.TimerTask

class c : TimerTask() {
    override fun run() {
        d.b.a()
    }
}
