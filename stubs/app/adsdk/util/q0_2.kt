// Stand-in for Firebase Crashlytics' report of an application exit (its reason and trace).
package app.adsdk.util

class q0_2(@JvmField val reason: Int, @JvmField val traceFile: java.io.File?)
