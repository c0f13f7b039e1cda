/*
 * Runs one background job picked by an integer code. The jobs include clearing a pending flag,
 * posting a crash payload, reporting network availability, draining a shared task queue, driving
 * measurement session, upload and trigger work, starting a tools logger, and zipping and uploading
 * feedback logs. run() casts the untyped target to the type that the chosen branch expects, so
 * pairing a code with a target of another type fails with a ClassCastException when the task runs.
 * The secondary constructors fix the code for some argument pairings. The queue branch touches the
 * shared TaskQueue only while holding its monitor, and the feedback branch builds the zip before
 * it opens the multipart upload.
 */
package ad.bridge

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import apm.ApmContext
import apm.ZipUtil
import app.adsdk.util.AdSdkHelper
import app.callback.TaskRunner
import app.callback.WinNotifier
import callbacks.ActivityRef
import callbacks.ResultCallback
import client.ClientSession
import client.ConnectionCallback
import client.SessionHandler
import com.bytedance.sdk.component.utils.j
import com.bytedance.tools.ToolsProvider
import com.bytedance.tools.ui.FeedBackActivity
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.common.internal.Preconditions
import concurrent.QueueItem
import concurrent.TaskQueue
import feedback.FeedbackRecord
import logging.ToolsLogger
import measurement.AppContext
import measurement.BatchUploader
import measurement.EventDispatcher
import measurement.EventStore
import measurement.FlagKeys
import measurement.ForegroundEvent
import measurement.ServiceConnector
import measurement.SessionSender
import measurement.SessionTracker
import measurement.StoreWorker
import measurement.TriggerManager
import measurement.TriggerUploader
import measurement.UploadConfig
import measurement.UploadController
import measurement.UploadScheduler
import measurement.UploadTask
import monitor.MonitorState
import network.NetworkChecker
import signin.SignOutEvent
import sync.ContextHolder
import tracing.TraceScope
import utils.CollectionUtils
import utils.FileUtils
import work.Action
import work.GuardedAction
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.UUID
import java.util.logging.Level
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several background jobs; [taskType] selects the job and [target] holds the object it works on.
 */
class BackgroundTask(
    var target: Any?,
    val taskType: Int,
) : Runnable {
    /**
     * Picks job 2 with no target; target is a var, so it has to be set to a Context before run()
     * for that job to get past its cast.
     */
    constructor() : this(null, 2)
    constructor(callback: ConnectionCallback, session: ClientSession) : this(session, 5)
    /**
     * Stores the lambda itself as target; job 16 calls it and throws away what it returns.
     */
    constructor(function: () -> Any?) : this(function, 16)
    constructor(scheduler: UploadScheduler, flag: Boolean) : this(scheduler, 8)
    /**
     * Selects job 12, the one-time controller setup, with the controller as target.
     */
    constructor(controller: UploadController, callback: ResultCallback) : this(controller, 12)

    /**
     * Codes 0 through 17 each have a branch, and any other value, negative ones included, falls
     * through to the feedback upload in the else branch.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                (target as PendingFlag).pending = false
            }
            // Tags the payload as a direct upload and then posts it. A JSONException from put is
            // only logged, so the payload still posts without the tag.
            1 -> {
                val jSONObject = target as JSONObject
                // Called before the payload is changed or posted.
                ApmContext.config.prepare()
                try {
                    jSONObject.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    j.ji(e)
                }
                ZipUtil.post("https://apmplus.volces.com/apm/collect/crash", jSONObject.toString(), true)
            }
            // Reports whether an active network is available through a NetworkChecker bound to the
            // context, then ends the trace scope of the current monitor state.
            2 -> {
                val context = target as Context
                try {
                    val networkChecker = NetworkChecker()
                    networkChecker.context = context
                    // Starts as false, so a missing ConnectivityManager, no active network, or any
                    // exception while querying all report the network as unavailable.
                    var networkAvailable = false
                    try {
                        // getSystemService can return null, which is why the cast is nullable and
                        // checked.
                        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                        if (connectivityManager != null) {
                            val activeNetworkInfo = connectivityManager.activeNetworkInfo
                            if (activeNetworkInfo != null) {
                                if (activeNetworkInfo.isAvailable) {
                                    networkAvailable = true
                                }
                            }
                        }
                    } catch (th: Exception) {
                    }
                    networkChecker.report(networkAvailable)
                } catch (e: Throwable) {
                    try {
                        val appContext = ApmContext.appContext
                    } catch (e3: Throwable) {
                        TraceScope.of(MonitorState.current()).end()
                        throw e3
                    }
                }
                // Ends the trace scope after a normal check. The inner catch above ends it too
                // before rethrowing, so each path out of this branch closes the scope.
                TraceScope.of(MonitorState.current()).end()
            }
            3 -> {
                (target as SessionHandler).process()
            }
            // Disconnects the signed-out handler's connection source, with a message that names
            // the source's class.
            4 -> {
                val signOutEvent = target as SignOutEvent
                val instance = signOutEvent.handler as SessionHandler
                val connectionSource = instance.source
                connectionSource.disconnect(connectionSource.javaClass.name + " disconnecting because it was signed out.")
            }
            5 -> {
                throw NullPointerException()
            }
            6 -> {
                // Runs queue items on this thread one after another until the queue has nothing
                // ready, then returns.
                val taskQueue = target as TaskQueue
                var firstQueueItem: QueueItem? = null
                // Bumps the started count and claims the first item in one locked step, so both
                // are atomic with respect to any other thread that locks the same queue.
                synchronized(taskQueue) {
                    taskQueue.startedCount++
                    firstQueueItem = taskQueue.nextTask()
                }
                // With nothing ready, the runner returns at once after only bumping the count.
                if (firstQueueItem != null) {
                    val currentThread = Thread.currentThread()
                    // The thread's current name is kept so that every exit path can put it back.
                    val name = currentThread.getName()
                    while (true) {
                        val queueItem = firstQueueItem!!
                        try {
                            // Renames the thread after the item while it runs, so thread dumps and
                            // log output show which task holds it.
                            currentThread.setName(queueItem.name)
                            val logger = taskQueue.logger
                            val queue = queueItem.group
                            // Timing and progress lines happen only when the logger accepts FINE.
                            // Otherwise startNanos stays -1 and is never read.
                            val withTag = logger.isLoggable(Level.FINE)
                            var startNanos = -1L
                            if (withTag) {
                                startNanos = System.nanoTime()
                                E1_2.a(logger, queueItem, queue, "starting")
                            }
                            // runOnce's return value is passed to afterRun as the item's next
                            // delay in milliseconds.
                            val nextTaskDelayMs = try {
                                queueItem.runOnce()
                            } catch (e: Throwable) {
                                if (withTag) {
                                    // Logs the failed run with its elapsed time, then rethrows so
                                    // the outer catch can release the item.
                                    E1_2.a(logger, queueItem, queue, "failed a run in " + E1_2.h(System.nanoTime() - startNanos))
                                }
                                throw e
                            }
                            if (withTag) {
                                E1_2.a(logger, queueItem, queue, "finished run in " + E1_2.h(System.nanoTime() - startNanos))
                            }
                            // Records the finished run and claims the next item under one lock, so
                            // there is no unlocked gap between finishing one item and taking the
                            // next.
                            synchronized(taskQueue) {
                                TaskQueue.afterRun(taskQueue, queueItem, nextTaskDelayMs, true)
                                firstQueueItem = taskQueue.nextTask()
                            }
                            // Nothing left to run: the thread gets its name back and the runner
                            // exits.
                            if (firstQueueItem == null) {
                                currentThread.setName(name)
                                return
                            }
                        } catch (e: Throwable) {
                            // After a failure the item goes back to afterRun with delay -1 and
                            // false. Any throwable other than InterruptedException propagates, and
                            // the finally restores the thread name either way.
                            try {
                                synchronized(taskQueue) {
                                    TaskQueue.afterRun(taskQueue, queueItem, -1L, false)
                                }
                                if (e !is InterruptedException) {
                                    throw e
                                }
                                // The interrupt is swallowed here, so the thread's interrupt flag
                                // is set again for code further up the stack to see.
                                Thread.currentThread().interrupt()
                            } finally {
                                currentThread.setName(name)
                            }
                            return
                        }
                    }
                }
            }
            7 -> {
                val winNotifier = target as WinNotifier
                winNotifier.listener.sendWinNotification(winNotifier.getCpm().toInt())
            }
            8 -> {
                (target as UploadScheduler).controller.processPendingWork()
            }
            9 -> {
                val serviceConnector = target as ServiceConnector
                val serviceConnection = serviceConnector.client
                val context = (serviceConnection.owner as AppContext).context
                // Signals a service disconnect to the client connection, building the
                // ComponentName from the owner's context and the measurement service class name.
                serviceConnection.onServiceDisconnected(ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"))
            }
            10 -> {
                val taskRunner = target as TaskRunner
                // Only the client connection of the wrapped ServiceConnector is used.
                val serviceConnector = taskRunner.target as ServiceConnector
                val serviceConnection = serviceConnector.client
                val workerThread = (serviceConnection.owner as AppContext).worker
                // The worker is checked with requireActive before an UploadTask with code 0 is
                // posted to it.
                AppContext.requireActive(workerThread)
                workerThread.post(UploadTask(serviceConnection, 0))
            }
            11 -> {
                // Handles the app moving to the background: it logs, sets the background flags,
                // closes session timing, may queue a metadata request, and may schedule a batch
                // upload.
                val foregroundEvent = target as ForegroundEvent
                val sessionConnection = foregroundEvent.session
                val sessionTracker = sessionConnection.tracker as SessionTracker
                // The tracker's state is changed only after the worker-thread check passes; the
                // check is repeated before inBackground is set.
                sessionTracker.checkOnWorker()
                val appContext = sessionTracker.owner as AppContext
                val logSender = appContext.log
                val context = appContext.context
                AppContext.requireActive(logSender)
                logSender.info.log("Application going to the background")
                val deviceProperties = appContext.prefs
                AppContext.requireReady(deviceProperties)
                // Sets the stored background flag before the tracker's own inBackground field.
                deviceProperties.backgroundFlag.set(true)
                sessionTracker.checkOnWorker()
                sessionTracker.inBackground = true
                val sessionEventBuilder = appContext.settings
                // Session timing is recorded and the session sender cancelled only while tracking
                // is enabled. The background flags above are set either way.
                if (!sessionEventBuilder.isTrackingDisabled()) {
                    val timestampMs = foregroundEvent.elapsedMillis
                    val sessionSender = sessionTracker.timer
                    // Closes the session timer at the event's elapsed time; both leading arguments
                    // are false.
                    sessionSender.record(false, false, timestampMs)
                    (sessionSender.task as SessionSender).cancel()
                }
                val timestamp = foregroundEvent.timestampMillis
                AppContext.requireActive(logSender)
                logSender.debug.log(timestamp, "Application backgrounded at: timestamp_millis")
                val eventBus = appContext.events
                AppContext.requireStarted(eventBus)
                eventBus.checkOnWorker()
                val appContext2 = eventBus.owner as AppContext
                eventBus.checkInitialized()
                val eventMetadataCollector = appContext2.serviceClient()
                eventMetadataCollector.checkOnWorker()
                eventMetadataCollector.checkInitialized()
                // A connected service older than version 242600 gets no request
                var skipRequest = false
                // The version gate applies only to a connected client, so a client that is not
                // connected always gets the request queued.
                if (eventMetadataCollector.isConnected()) {
                    val deviceInfo = (eventMetadataCollector.owner as AppContext).deviceInfo
                    AppContext.requireReady(deviceInfo)
                    if (deviceInfo.serviceVersion() < 242600) {
                        skipRequest = true
                    }
                }
                if (!skipRequest) {
                    val metadataCollector = appContext2.serviceClient()
                    metadataCollector.checkOnWorker()
                    metadataCollector.checkInitialized()
                    // The request is built with true and queued on the collector inside a
                    // TaskRunner with code 10.
                    val metadataCollectorTask = metadataCollector.buildRequest(true)
                    metadataCollector.enqueue(TaskRunner(10, metadataCollector, metadataCollectorTask))
                }
                // The batch upload is scheduled only when the batch-upload flag is on.
                if (sessionEventBuilder.isEnabled(null, FlagKeys.BATCH_UPLOAD)) {
                    val deviceInfo = appContext.deviceInfo
                    AppContext.requireReady(deviceInfo)
                    val packageName = context.packageName
                    val flags = sessionEventBuilder.overrides
                    val sstEnabled = deviceInfo.usesFastUpload(packageName, flags)
                    var uploadLatencyMs: Long
                    // Fast upload fixes the minimum latency at 1000 ms. Otherwise the latency
                    // comes from the per-package latency flag.
                    if (sstEnabled) {
                        uploadLatencyMs = 1000
                    } else {
                        val timerFlag = FlagKeys.BATCH_UPLOAD_LATENCY
                        val packageName2 = context.packageName
                        uploadLatencyMs = sessionEventBuilder.getLong(packageName2, timerFlag)
                    }
                    AppContext.requireActive(logSender)
                    logSender.verbose.log(uploadLatencyMs, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    AppContext.requireCreated(appContext.batchScheduler)
                    // The scheduler is checked with requireCreated before scheduleIn is given the
                    // chosen latency.
                    appContext.batchScheduler.scheduleIn(uploadLatencyMs)
                }
            }
            12 -> {
                // Sets up the upload controller's components one at a time on the worker, marks it
                // initialized, prunes stale trigger URIs, seeds the last-send time, and then runs
                // pending work.
                val uploadController = target as UploadController
                // Has to run on the worker thread; the check throws before any component is built.
                uploadController.workerThread().checkOnWorker()
                uploadController.dispatcher = EventDispatcher(uploadController)
                val eventStore = EventStore(uploadController)
                eventStore.initialize()
                uploadController.store = eventStore
                val context4 = uploadController.host
                val eventSettings = uploadController.settings()
                // Fails with a NullPointerException if the controller has no host, before settings
                // are given one.
                Preconditions.checkNotNull(context4)
                eventSettings.host = context4
                // Each component is initialized before it is stored on the controller.
                val batchUploader = BatchUploader(uploadController)
                batchUploader.initialize()
                uploadController.batchUploader = batchUploader
                val triggerUploader = UploadConfig(uploadController)
                triggerUploader.initialize()
                uploadController.uploadConfig = triggerUploader
                val triggerUploaderManager = TriggerManager(uploadController, 1)
                triggerUploaderManager.initialize()
                uploadController.triggerManager = triggerUploaderManager
                val uploadSender = TriggerUploader(uploadController)
                uploadSender.initialize()
                uploadController.triggerUploader = uploadSender
                uploadController.uploadScheduler = UploadScheduler(uploadController)
                // A mismatch between the expected and initialized component counts is only logged.
                // Setup goes on and the controller is still marked initialized.
                if (uploadController.expectedComponents != uploadController.initializedComponents) {
                    uploadController.logger().error.log(uploadController.expectedComponents, uploadController.initializedComponents, "Not all upload components initialized")
                }
                uploadController.initialized.set(true)
                uploadController.logger().verbose.log("UploadController is now fully initialized")
                uploadController.workerThread().checkOnWorker()
                val storeToPrepare = uploadController.store
                // The store is checked and prepared, then checked again and confirmed to be on the
                // worker and initialized before its database is used.
                UploadController.checkComponent(storeToPrepare)
                storeToPrepare.prepare()
                val currentStore = uploadController.store
                UploadController.checkComponent(currentStore)
                currentStore.checkOnWorker()
                currentStore.checkInitialized()
                if (currentStore.hasDatabase()) {
                    val trigger = FlagKeys.TRIGGER_URI_MAX_AGE
                    // Pruning is skipped when the max-age flag is 0. The flag's value is cast to
                    // Long, so a value of any other type throws here.
                    if ((trigger.get(null) as Long) != 0L) {
                        val engine = currentStore.database()
                        val appContext = currentStore.owner as AppContext
                        val timeDelta = System.currentTimeMillis()
                        // Holds the current wall time as a string, bound as the first SQL
                        // parameter.
                        val androidId = timeDelta.toString()
                        val triggerRate = trigger.get(null).toString()
                        // Deletes rows whose timestamp differs from now by more than the max age
                        // in either direction. For example, with a max age of 86400000, a row
                        // stamped 90000000 ms before now is removed and one stamped 1000 ms before
                        // now is kept.
                        var rowsDeleted = engine.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", arrayOf(androidId, triggerRate))
                        if (rowsDeleted > 0) {
                            val dispatcher = appContext.log
                            AppContext.requireActive(dispatcher)
                            dispatcher.verbose.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                val batchLog = uploadController.batchUploader
                val batchLogLastSendTime = batchLog.lastSendTime.get()
                // Only a zero last-send time is overwritten, and it is set to the current wall
                // time.
                if (batchLogLastSendTime == 0L) {
                    val lastSendTime = batchLog.lastSendTime
                    uploadController.clock()
                    val wallTimeMillis = System.currentTimeMillis()
                    lastSendTime.set(wallTimeMillis)
                }
                // Ends setup with the same pending-work call that job 8 makes.
                uploadController.processPendingWork()
            }
            13 -> {
                val holder = target as ContextHolder
                val netShortcut = holder.appContext as AppContext
                AppContext.requireCreated(netShortcut.batchScheduler)
                val host = netShortcut.batchScheduler
                val syncInterval = FlagKeys.BATCH_UPLOAD_DELAY
                val ttlMinutes = syncInterval.get(null) as Long
                // Schedules the batch upload after the batch-upload delay flag's value, read as a
                // Long; a value of any other type throws.
                host.scheduleIn(ttlMinutes)
            }
            14 -> {
                val appContext = target as AppContext
                val settings = appContext.deviceInfo
                val sl = appContext.events
                AppContext.requireReady(settings)
                settings.checkOnWorker()
                val run = settings.eligibility()
                // Only eligibility 1 starts trigger work: any earlier pending job is cancelled and
                // a StoreWorker with code 3 runs on a new thread. Any other value only logs a
                // warning.
                if (run == 1L) {
                    AppContext.requireStarted(sl)
                    sl.checkOnWorker()
                    sl.pendingJob?.cancel()
                    AppContext.requireStarted(sl)
                    val worker = StoreWorker(sl, 3)
                    Thread(worker).start()
                } else {
                    val log = appContext.log
                    AppContext.requireActive(log)
                    log.warn.log("registerTrigger called but app not eligible")
                }
            }
            15 -> {
                val guardedAction = target as GuardedAction
                // Runs the action while holding the guard's lock, so it never overlaps other code
                // synchronized on the same lock object.
                synchronized(guardedAction.lock) {
                    (guardedAction.action as Action).perform();
                }
            }
            16 -> {
                // Unchecked cast of the stored lambda.
                val function = target as () -> Any?
                function.invoke()
            }
            17 -> {
                try {
                    // Waits one minute before starting. An interrupt only logs and cuts the wait
                    // short.
                    Thread.sleep(60000L)
                } catch (e: InterruptedException) {
                    Log.w("TT_TOOLS", e)
                }
                val toolsProvider = target as ToolsProvider
                val globalState = ToolsProvider.a
                // Polls every five seconds until the context is ready, then tries logger setup
                // once and returns. That return is the loop's only exit.
                while (true) {
                    if (CollectionUtils.isReady(toolsProvider.context)) {
                        val context = toolsProvider.context
                        try {
                            // Setup is tried only if the logger is not initialized yet. A false
                            // result logs a failure, and an exception sets the flag back to false.
                            if (!ToolsLogger.initialized) {
                                ToolsLogger.initialized = ToolsLogger.init(context)
                            }
                            if (!ToolsLogger.initialized) {
                                Log.w("TT_TOOLS", "init clog failed")
                            } else {
                                ToolsLogger.start()
                                ToolsLogger.initialized = true
                                Log.w("TT_TOOLS", "init tool log success!")
                            }
                        } catch (e2: Exception) {
                            ToolsLogger.initialized = false
                            Log.w("TT_TOOLS", e2)
                        }
                        Log.d("TT_TOOLS", "init tool finished!")
                        return
                    }
                    try {
                        Thread.sleep(5000L)
                    } catch (e3: InterruptedException) {
                        Log.w("TT_TOOLS", e3)
                    }
                }
            }
            else -> {
                // Zips the log directory, uploads it as multipart form data together with device
                // and SDK details, and reports the outcome through a FeedbackRecord.
                val activityRef = target as ActivityRef
                val feedBackActivity = activityRef.activity as FeedBackActivity
                val activityState = FeedBackActivity.e_3
                val randomUuid = UUID.randomUUID().toString()
                // One UUID names the zip, goes into the metadata as recordId, and is given to the
                // record, which ties the upload to its result callbacks.
                val feedbackRecord = FeedbackRecord(2, feedBackActivity, false, randomUuid)
                // msg stays empty when the text field or its text is null.
                var msg: String = ""
                val editText = feedBackActivity.a_5
                val text = editText?.text
                if (text != null) {
                    msg = text.toString()
                }
                val path = ToolsLogger.logDir
                val zipFileName = randomUuid + ".zip"
                var uploadFile: File? = null
                var zipOut: ZipOutputStream? = null
                try {
                    val logDir = File(path)
                    // The zip goes in the log directory's parent, so it is not among the files
                    // being zipped.
                    uploadFile = File(logDir.parentFile, zipFileName)
                    if (logDir.exists() && logDir.isDirectory) {
                        zipOut = ZipOutputStream(FileOutputStream(uploadFile))
                        val files = logDir.listFiles()
                        for (file in files!!) {
                            // Entries are flat and named only by file name.
                            zipOut.putNextEntry(ZipEntry(file.name))
                            FileUtils.copyFile(zipOut, file)
                            zipOut.closeEntry()
                        }
                        zipOut.flush()
                    }
                } catch (e: IOException) {
                    Log.w("TT_TOOLS", e)
                } finally {
                    // The zip stream is closed on every path, including after a logged
                    // IOException.
                    FileUtils.closeQuietly(zipOut)
                }
                if (uploadFile == null) {
                    feedbackRecord.onFailure(-1, "zip file failed!")
                } else {
                    try {
                        // Builds device and SDK metadata. A JSONException skips the final
                        // assignment, so msg keeps the user's plain text.
                        val jSONObject = JSONObject()
                        jSONObject.putOpt("app_name", ToolsProvider.a.packageName)
                        val context = ToolsLogger.deviceValue(2)
                        jSONObject.putOpt("app_id", context)
                        val device = ToolsLogger.deviceValue(3);
                        jSONObject.putOpt("device", device)
                        jSONObject.putOpt("os_api", Build.VERSION.SDK_INT);
                        jSONObject.putOpt("os_version", Build.VERSION.RELEASE);
                        jSONObject.putOpt("manufacturer", Build.MANUFACTURER);
                        val imei = ToolsLogger.deviceValue(6)
                        jSONObject.putOpt("imei", imei);
                        val oaid = ToolsLogger.deviceValue(7)
                        jSONObject.putOpt("oaid", oaid)
                        val androidId = ToolsLogger.deviceValue(9);
                        jSONObject.putOpt("android_id", androidId)
                        val did = FileUtils.deviceId(ToolsProvider.a, 16);
                        jSONObject.putOpt("did", did)
                        val sdkVersion = CollectionUtils.versionOf("com.byted.pangle");
                        jSONObject.putOpt("sdk_version", sdkVersion);
                        val sdk_api_version = CollectionUtils.versionOf("com.byted.pangle")
                        jSONObject.putOpt("sdk_api_version", sdk_api_version)
                        val live_sdk_version = CollectionUtils.versionOf("com.byted.live.lite");
                        jSONObject.putOpt("live_sdk_version", live_sdk_version)
                        val live_sdk_api_version = CollectionUtils.liveApiVersion();
                        jSONObject.putOpt("live_sdk_api_version", live_sdk_api_version)
                        jSONObject.putOpt("msg", msg);
                        jSONObject.putOpt("recordId", randomUuid)
                        // The wrapped JSON replaces msg, so the device-info part later carries the
                        // JSON rather than the raw text.
                        val json = CollectionUtils.wrap(jSONObject); msg = json.toString()
                    } catch (e: JSONException) {
                        Log.w("TT_TOOLS", e)
                    }
                    var urlConnection: HttpsURLConnection? = null;
                    var outputStream: DataOutputStream? = null
                    try {
                        val uploadUrl = "https://cloudapi.bytedance.net/faas/services/tty8am/invoke/user_alog_upload";
                        val connection = URL(uploadUrl).openConnection() as HttpsURLConnection
                        // Sets a 20 s read timeout; the next line sets a 10 s connect timeout.
                        urlConnection = connection; connection.requestMethod = "POST"; connection.readTimeout = 20000;
                        connection.connectTimeout = 10000; connection.doOutput = true; connection.doInput = true; connection.useCaches = false
                        // A fresh UUID serves as the multipart boundary, separate from the
                        // record's UUID.
                        val boundary = UUID.randomUUID().toString()
                        connection.setRequestProperty("Connection", "Keep-Alive");
                        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary)
                        val baseSdk = AdSdkHelper.getDefaultTrustManager()
                        // This socket factory, built from the helper's trust manager, is set on
                        // this connection only.
                        val uploadSsl = AdSdkHelper.createSocketFactory(baseSdk);
                        connection.sslSocketFactory = uploadSsl;
                        connection.connect()
                        val lineEnd = "\r\n"
                        val twoHyphens = "--"
                        val dataOutputStream = DataOutputStream(connection.outputStream)
                        outputStream = dataOutputStream
                        // The first part's header holds the boundary line, the disposition naming
                        // field logFile with the zip's file name, a content type, the length and a
                        // blank line. The zip bytes follow it directly.
                        val fileFormField = twoHyphens + boundary + lineEnd + "Content-Disposition: form-data; name=\"logFile\"; filename=\"" + uploadFile.name + "\"" + lineEnd + "Content-Type: multipart/form-data" + lineEnd + "Content-Length: " + uploadFile.length() + lineEnd + lineEnd
                        dataOutputStream.writeBytes(fileFormField)
                        dataOutputStream.flush()
                        FileUtils.copyFile(dataOutputStream, uploadFile)
                        // CRLF closes the file part before the device-info part, which the helper
                        // builds from msg and the boundary.
                        dataOutputStream.writeBytes(lineEnd)
                        val deviceInfoPart = AdSdkHelper.buildDeviceInfoPart(msg, boundary).toString()
                        dataOutputStream.writeBytes(deviceInfoPart)
                        // The closing delimiter is the boundary wrapped in two hyphens on each
                        // side, then CRLF.
                        dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
                        dataOutputStream.flush()
                        dataOutputStream.close()
                        // The status is read first, but the body is read whatever the code is; if
                        // reading the input stream throws, the catch below reports -1.
                        val responseCode = connection.getResponseCode()
                        val inputStreamReader = InputStreamReader(connection.inputStream)
                        val bufferedReader = BufferedReader(inputStreamReader)
                        val response = StringBuilder()
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null) response.append(line)
                        // Only 200 counts as success: the body goes to onSuccess, then the zip and
                        // the whole log directory are deleted. Any other code is reported along
                        // with the body.
                        if (responseCode == 200) {
                            feedbackRecord.onSuccess(response.toString())
                            uploadFile.delete()
                            val logRoot = File(ToolsLogger.logDir);
                            FileUtils.deleteDir(logRoot)
                        } else {
                            val bufStr = response.toString()
                            feedbackRecord.onFailure(responseCode, bufStr)
                        }
                    } catch (e: Exception) {
                        // Any exception is reported as -1 with its message, which may be null.
                        Log.w("TT_TOOLS", e); val excStr = e.message; feedbackRecord.onFailure(-1, excStr)
                    } finally {
                        // The connection is disconnected and the output stream closed quietly
                        // whether the upload succeeded or failed.
                        if (urlConnection != null) { urlConnection.disconnect() }
                        FileUtils.closeQuietly(outputStream)
                    }
                }
            }
        }
    }

}
