// Aliases: play-services-tasks' Task and listeners under invented names; canceled is isCanceled.
package app.tasks

import com.google.android.gms.tasks.Task

typealias TaskResult = Task<Any?>
typealias TaskImpl = Task<Any?>
typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>
typealias TaskSuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>

val Task<*>.canceled: Boolean get() = isCanceled
