// Aliases: play-services-tasks' success, failure and cancel listeners under invented names.
package tasks

typealias SuccessListener<T> = com.google.android.gms.tasks.OnSuccessListener<T>
typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener
