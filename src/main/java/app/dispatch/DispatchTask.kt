/*
 * Runs one of several small jobs chosen by type, and data and next are that job's two arguments,
 * each cast to the type its branch expects. The jobs are upload retries, job completion,
 * attribution posting, font and strict-mode callbacks, a custom toast, one-time provider wiring,
 * lazy provider sets, thread setup, future completion, flag and user-id updates, and event
 * delivery. A type paired with arguments of the wrong classes fails with ClassCastException when
 * run. The branches that touch shared objects, such as DeferredProvider, LazyProviderSet and the
 * user-id reference, lock those objects themselves.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Process
import android.os.StrictMode
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

import attribution.AttributionCallback

import callbacks.FutureCompleter

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import components.DeferredProvider
import components.LazyProviderSet

import com.google.firebase.events.EventHandler

import crash.CrashCore
import crash.FlagStore

import com.google.android.datatransport.Priority

import com.google.firebase.events.Event

import executors.PriorityThreadFactory
import executors.SettableTaskFuture

import helpers.SystemBars

import com.google.firebase.inject.Provider

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

import keys.KeyValueLimits

import logging.DefaultLogger

import org.json.JSONObject

import tasks.IndexedTask

import transport.DeliveryContext
import com.google.android.datatransport.runtime.TransportRuntime

class DispatchTask(val type:Int,val data:Any?,val next:Any?):Runnable {

    override fun run() {
        // Any type not listed, including every value above 12, is treated as an event passed to an
        // EventHandler.
        when(type){
            0->{
                val holder = data as ReportSendQueue
                val countDownLatch = next as CountDownLatch
                try {
                    val config = holder.transport
                    val priority = Priority.HIGHEST
                    // Asks the uploader to log this context again at HIGHEST priority; any
                    // exception is dropped, so the latch below is always counted down and a
                    // waiting thread is released.
                    TransportRuntime.getInstance().uploader.logAndUpdateState((config.context as DeliveryContext).withPriority(priority), 1)
                } catch (unused: Exception) {
                }
                countDownLatch.countDown()
            }
            1->{
                val service = data as JobInfoSchedulerService
                val jobParameters = next as JobParameters
                // Reports the job as done with wantsReschedule false, so the scheduler does not
                // run it again.
                service.jobFinished(jobParameters, false)
            }
            2->{
                val attributionData = data as JSONObject
                val callback = next as AttributionCallback?
                try {
                    // Only the nested request object is sent, as UTF-8 JSON bytes.
                    val callRequest = attributionData.getJSONObject("request").toString().toByteArray(Charsets.UTF_8)
                         
                    val bytes = SystemBars.sendRequest(callRequest)
                    // A null response becomes an empty string, which JSONObject rejects; the throw
                    // lands in the catch below, which tells the callback that the send failed.
                    var responseBodyText = kotlin.text.String(bytes ?: byteArrayOf(), Charsets.UTF_8)
                    val jsonResult = JSONObject(responseBodyText)
                    val message =
                        jsonResult.optString("message", "")
                    val logger = DefaultLogger.getInstance() as DefaultLogger
                    logger.log(
                        "AttributionSend finish jsonResult = " + jsonResult
                    )
                    // Any message other than success, including a missing one that defaults to an
                    // empty string, counts as a failure and hands the whole attribution data back
                    // to the callback, if there is one.
                    if ("success" == message) {
                        val successLogger = DefaultLogger.getInstance() as DefaultLogger
                        successLogger.log(
                            "AttributionSend finish success"
                        )
                    } else {
                        callback?.onSendFailed(attributionData)
                    }
                } catch (th: Throwable) {
                    val logger = DefaultLogger.getInstance() as DefaultLogger
                    logger.logError(
                        null,
                        "AttributionSend parse failed",
                        th
                    )
                    callback?.onSendFailed(attributionData)
                }
            }
            3->{
                (data as ResourcesCompat.FontCallback).onFontRetrieved(next as Typeface)
            }
            4->{
                FragmentStrictMode.b(data as FragmentStrictMode.Policy, next as Violation)
            }
            5->{
                FragmentStrictMode.a(data as String, next as Violation)
            }
            6->{
                kotlin.run {
                    val context = data as Context
                    val message = next as String
                    // Cancels a toast still showing from an earlier call so messages do not stack;
                    // the new toast is stored below so the next call can cancel it.
                    SystemBars.currentToast?.cancel()
                    val toast = Toast(context)
                    val resources = context.getResources()
                    val density = resources.displayMetrics.density
                    // In night mode the toast is white with black text, and black with white text
                    // otherwise.
                    val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

                    val textColor = if (isNightMode) Color.BLACK else Color.WHITE
                    val backgroundColor = if (isNightMode) Color.WHITE else Color.BLACK
                    // Sizes are given in dp and scaled to pixels; at density 2.0 the padding is 40
                    // by 28 px and the corner radius 20 px.
                    val paddingHorizontal = (20 * density).toInt()
                    val paddingVertical = (14 * density).toInt()
                    val cornerRadius = 10 * density

                    val textView = TextView(context)
                    textView.setText(message)
                    textView.setTextSize(14f)
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    textView.setTextColor(textColor)
                    textView.setPadding(
                        paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
                    )

                    val gd = GradientDrawable()
                    gd.setShape(GradientDrawable.RECTANGLE)
                    gd.setCornerRadius(cornerRadius)
                    gd.setColor(backgroundColor)
                    textView.setBackground(gd)
                    textView.setAlpha(0.85f)

                    toast.setView(textView)
                    // The negative y offset lifts the toast 40 dp above the center.
                    toast.setGravity(Gravity.CENTER, 0, -(40 * density).toInt())
                    toast.setDuration(Toast.LENGTH_SHORT)

                    SystemBars.currentToast = toast

                    toast.show()
                }
            }
            7->{
                val self = data as DeferredProvider
                val provider = next as Provider<Any?>
                // provide may run only once: the delegate must still be the EMPTY placeholder, or
                // it throws before anything changes.
                if (self.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swaps out the handler and sets the delegate under the lock, then calls the
                // handler after the lock is released, so callback code never runs while self is
                // held.
                val handler = synchronized(self) {
                    val current = self.handler
                    self.handler = null
                    self.delegate = provider
                    current
                }
                handler.handle(provider)
            }
            8->{
                val self = data as LazyProviderSet
                val container = next as Provider<Any?>
                synchronized(self) {
                    // While values is null the set is not resolved yet, so the provider waits in
                    // pending; once values exists, the provider is resolved at once with get().
                    if (self.values == null) {
                        self.pending.add(container)
                    } else {
                        self.values.add(container.get())
                    }
                }
            }
            9->{
                val threadFactory = data as PriorityThreadFactory
                val runnable = next as Runnable
                // Applies the factory's priority and, when one is set, its StrictMode policy to
                // the current thread before the wrapped task runs, so both hold for all of that
                // task's work.
                Process.setThreadPriority(threadFactory.priority)
                val threadPolicy = threadFactory.threadPolicy
                threadPolicy?.let{
                    StrictMode.setThreadPolicy(it)
                }
                runnable.run()
            }
            10->{
                val callable = data as Callable<*>
                val future = (next as FutureCompleter).future as SettableTaskFuture<Any?>
                // Completes the future with the call's result or with the thrown Exception; an
                // Error is not caught and leaves the future unset.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            11->{
                data as FlagStore
                next as String
                // Stores false under the key given in next.
                data.put(next,false)
            }
            12->{
                data as CrashCore
                next as String
                val adsRuntime = data.session
                val userData = adsRuntime.userData
                // The new id is passed through KeyValueLimits.sanitize with 1024 as its limit
                // before it is compared.
                val sanitized = KeyValueLimits.sanitize(1024, next)
                val reference = userData.userId as AtomicMarkableReference<Any?>
                synchronized(reference) {
                    val current = reference.reference as String?
                    val unchanged = if (sanitized == null) current == null else sanitized == current
                    if (unchanged) {
                        return
                    }
                    // Setting the mark to true flags the change; the IndexedTask with 8 is then
                    // queued on the disk worker after the lock is released.
                    reference.set(sanitized, true)
                }
                userData.workers.diskWorker.submit(IndexedTask(userData, 8))
            }
            else->{
                (data as EventHandler<Any?>).handle(next as Event<Any?>)
            }
        }
    }


}
