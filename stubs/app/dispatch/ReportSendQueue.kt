// Stand-in for Crashlytics' ReportQueue (internal there): the transport it sends reports through,
// whose context names the backend.
package app.dispatch

class ReportSendQueue(@JvmField val transport: Transport) {
    class Transport(@JvmField val context: Any?)
}
