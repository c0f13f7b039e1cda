// Alias: Crashlytics' report model under the name the first commit uses.
package app.adsdk.util

typealias CrashReport = com.google.firebase.crashlytics.internal.model.CrashlyticsReport
