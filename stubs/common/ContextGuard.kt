// Alias: play-services-basement's Preconditions under its invented name.
package common

typealias ContextGuard = com.google.android.gms.common.internal.Preconditions
