// Alias: the test tools' test session that reports a test ad's callbacks is the bridge action that
// started the load, app.mediation.handler.AdLoadCallback.
package testsession

typealias AdTestSession = app.mediation.handler.AdLoadCallback
