// Alias: the test tools' test session is the bridge action that starts the load, AdLoadCallback.
package testsession

typealias AdTestSession = app.mediation.handler.AdLoadCallback
