// Aliases: play-services-basement's client callbacks and connection result under invented names.
package gmsclient

typealias ReportCallbacks = com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
typealias ConnectionOutcome = com.google.android.gms.common.ConnectionResult
