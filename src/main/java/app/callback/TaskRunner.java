/*
 * Runs one of several unrelated jobs chosen by an integer type, cases 0 to 16 plus a default, each
 * casting target and payload to what that branch needs. Branches initialise or show ads, dispatch
 * a JavaScript bridge call to a namespace handler with an error reply on each failure path, drive
 * measurement work on trigger managers, event settings and service connectors, apply WebView
 * settings, complete a Task continuation or success listener, and post a JSON body over HTTPS. The
 * runner keeps no state beyond its three fields; locking happens on objects handed in, as in cases
 * 7, 11 and 16.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;

import async.ContinuationRunner;
import com.google.android.gms.tasks.RuntimeExecutionException;
import async.LockedHolder;
import com.google.android.gms.tasks.Task;
import async.PendingResultImpl;
import com.google.android.gms.tasks.OnSuccessListener;

import bridge.BridgeLog;
import bridge.JsonFactory;

import call.CallContext;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.qq.e.ads.LiteAbstractAD;

import com.google.android.gms.common.ConnectionResult;

import interceptor.EventInterceptor;

import jsbridge.JsBridge;
import jsbridge.JsCall;
import jsbridge.JsError;
import jsbridge.NamespaceHandler;

import measurement.AppLogger;
import measurement.ConditionalProperty;
import measurement.ConfigSnapshot;
import measurement.ConfigStore;
import measurement.EventParcel;
import measurement.EventSettings;
import measurement.FlagKeys;
import measurement.IdentityStore;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementServiceImpl;
import measurement.ServiceConnector;
import measurement.TriggerManager;
import measurement.UploadController;
import measurement.UserAttribute;

import app.adsdk.util.AdSdkHelper;

import result.CallResult;

import ad.bridge.BackgroundTask;

import util.FileUtils;

import web.WebViewHost;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 16 falls to the HTTPS upload branch.
     */
    public final int type;
    /**
     * Roles depend on type, not on the names: in case 5 target is the ConfigSnapshot and payload
     * the service, in case 9 target is the new id and payload the TriggerManager, and in the
     * default branch payload is the URL and target the request body.
     */
    public final Object target, payload;

    public TaskRunner(int type, Object target, Object obj) {
        this.type = type;
        this.target = target;
        this.payload = obj;
    }

    /**
     * Fills the same fields with payload given before target; the boolean reaches no field and
     * only gives this overload its own signature.
     */
    public TaskRunner(int type, Object payload, boolean marker, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds a case 7 job; requireNonNull makes a null manager fail here with NullPointerException
     * rather than later inside run().
     */
    public TaskRunner(TriggerManager triggerManager, AtomicReference atomicReference) {
        this.type = 7;
        this.payload = atomicReference;
        Objects.requireNonNull(triggerManager);
        this.target = triggerManager;
    }


    @Override
    public final void run() {
        switch (type) {
            case 0: {
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) target;
                Context context = (Context) payload;
                // The holder is initialised before registration, so the registry entry is made
                // only once initialize returns without throwing.
                interstitialAdHolder.initialize(context);
                AdRegistry.register(context, TaskRunner.class.getName());
                return;
            }
            case 1: {
                JsBridge jsBridge = (JsBridge) target;
                String str = (String) payload;
                BridgeLog.debug("Received call: " + str);
                JsCall jsCall = null;
                try {
                    // Text that is not valid JSON leaves jsCall null; that reaches the
                    // invalid-call path below, which then sends no reply because there is no call
                    // to answer.
                    jsCall = JsBridge.parseCall(jsBridge, new JSONObject(str));
                } catch (Exception parseError) {
                    BridgeLog.error("Exception thrown while parsing function.", parseError);
                }
                // Only calls of type 1 with a non-empty function name and callback id are
                // dispatched; a parsed call failing this is answered with an error whose code is
                // the call's own type.
                if (jsCall != null && jsCall.type == 1 && !TextUtils.isEmpty(jsCall.functionName) && !TextUtils.isEmpty(jsCall.callbackId)) {
                    String url = jsBridge.webView.getUrl();
                    // A WebView with no URL yet yields null; the empty string keeps
                    // callContext.url non-null for handlers.
                    if (url == null) {
                        url = "";
                    }
                    String namespace = jsCall.namespace;
                    // An empty namespace or one equal to the default goes to the default handler;
                    // any other name is looked up in the namespaces map, and an unregistered name
                    // yields null.
                    NamespaceHandler handler = TextUtils.equals(namespace, jsBridge.defaultNamespace) || TextUtils.isEmpty(namespace) ? jsBridge.defaultHandler : (NamespaceHandler) jsBridge.namespaces.get(namespace);
                    if (handler == null) {
                        String message = "Received call with unknown namespace, " + jsCall;
                        if (BridgeLog.enabled) {
                            Log.w("JsBridge2", message);
                        }
                        // An unknown namespace is answered with error code -4 so the page's
                        // callback still completes.
                        jsBridge.respond(JsonFactory.create(new JsError(-4, "Namespace " + namespace + " unknown.")), jsCall);
                        return;
                    }
                    CallContext callContext = new CallContext();
                    callContext.url = url;
                    try {
                        CallResult callResult = handler.invoke(jsCall, callContext);
                        // A null result means the handler has no function by that name, answered
                        // with error code -2.
                        if (callResult == null) {
                            String message = "Received call but not registered, " + jsCall;
                            if (BridgeLog.enabled) {
                                Log.w("JsBridge2", message);
                            }
                            jsBridge.respond(JsonFactory.create(new JsError(-2, "Function " + jsCall.functionName + " is not registered.")), jsCall);
                            return;
                        }
                        // When the result carries no response, nothing is sent from here.
                        if (callResult.hasResponse) {
                            jsBridge.respond(callResult.response, jsCall);
                        }
                        return;
                    } catch (Exception invokeError) {
                        String message = "call finished with error, " + jsCall;
                        if (BridgeLog.enabled) {
                            Log.w("JsBridge2", message, invokeError);
                            Log.w("JsBridge2", "Stacktrace: " + Log.getStackTraceString(invokeError));
                        }
                        // The thrown exception itself is turned into the reply, so the page
                        // receives the failure instead of waiting.
                        jsBridge.respond(JsonFactory.create(invokeError), jsCall);
                        return;
                    }
                }
                BridgeLog.warn("By pass invalid call: " + jsCall);
                if (jsCall != null) {
                    jsBridge.respond(JsonFactory.create(new JsError(jsCall.type, "Failed to parse invocation.")), jsCall);
                }
                return;
            }
            case 2: {
                SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
                Activity activity = (Activity) this.payload;
                LiteAbstractAD liteAbstractAD = splashAdHolder.splashAd;
                if (liteAbstractAD != null) {
                    // Under server bidding the ad's own eCPM is set as its bid before showing;
                    // otherwise showAD runs with no bid set.
                    if (splashAdHolder.adSlot.isServerBidding()) {
                        liteAbstractAD.setBidECPM(splashAdHolder.splashAd.getECPM());
                    }
                    splashAdHolder.splashAd.showAD(activity);
                    return;
                }
                // With no splash ad loaded the task does nothing.
                return;
            }
            case 3: {
                EventSettings eventSettings = ((AppMeasurementDynamiteService) this.target).a.getEventSettings();
                M_2 receiver = (M_2) this.payload;
                // Both checks run before the snapshot is built and handed, with the receiver, to a
                // kind 3 MeasurementTask through runWithService.
                eventSettings.checkThread();
                eventSettings.checkInitialized();
                ConfigSnapshot snapshot = eventSettings.createSnapshot(false);
                eventSettings.runWithService(new MeasurementTask(eventSettings, snapshot, receiver, 3));
                return;
            }
            case 4: {
                UploadController controller = ((MeasurementServiceImpl) this.target).controller;
                controller.ensureInitialized();
                ConditionalProperty event = (ConditionalProperty) this.payload;
                // A null property value means clear, any other value means apply; both paths need
                // a non-empty appId, which checkNotEmpty enforces by throwing, and a snapshot
                // found for it, otherwise the event is dropped.
                if (event.property.getValue() == null) {
                    controller.getClass();
                    String appId = event.appId;
                    Preconditions.checkNotEmpty(appId);
                    ConfigSnapshot snapshot = controller.findSnapshot(appId);
                    if (snapshot != null) {
                        controller.clearConditionalProperty(event, snapshot);
                        return;
                    }
                    return;
                }
                controller.getClass();
                String appId = event.appId;
                Preconditions.checkNotEmpty(appId);
                ConfigSnapshot existingSnapshot = controller.findSnapshot(appId);
                if (existingSnapshot != null) {
                    controller.applyConditionalProperty(event, existingSnapshot);
                    return;
                }
                return;
            }
            case 5: {
                ConfigSnapshot snapshot = (ConfigSnapshot) this.target;
                UploadController uploadController = ((MeasurementServiceImpl) this.payload).controller;
                // The controller is initialised before it handles the snapshot, as in case 4.
                uploadController.ensureInitialized();
                uploadController.handleSnapshot(snapshot);
                return;
            }
            case 6: {
                TriggerManager triggerManager = (TriggerManager) this.target;
                triggerManager.checkThread();
                triggerManager.checkInitialized();
                Bundle bundle = (Bundle) this.payload;
                String string = bundle.getString("name");
                // The bundle must carry "name"; checkNotNull throws when it is missing.
                Preconditions.checkNotNull(string);
                MeasurementRuntime runtime = (MeasurementRuntime) triggerManager.runtime;
                // While measurement is disabled the property is not cleared and only a debug line
                // is logged.
                if (!runtime.isEnabled()) {
                    AppLogger logger = runtime.logger;
                    MeasurementRuntime.checkLogger(logger);
                    logger.debug.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                UserAttribute attribute = new UserAttribute(0L, null, string, "");
                EventParcel expiredEvent;
                try {
                    ConfigStore configStore = runtime.configStore;
                    MeasurementRuntime.checkConfigStore(configStore);
                    bundle.getString("app_id");
                    // The expired event is built from the bundle's expired_event_name,
                    // expired_event_params and creation_timestamp; if createEventParcel rejects
                    // them with IllegalArgumentException the whole request is dropped without
                    // logging.
                    expiredEvent = configStore.createEventParcel(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // The rebuilt property reuses the bundle's app_id, timestamps, active flag,
                // trigger fields and time_to_live with the attribute made above.
                ConditionalProperty conditionalProperty = new ConditionalProperty(bundle.getString("app_id"), "", attribute, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                runtime.getEventSettings().sendConditionalProperty(conditionalProperty);
                return;
            }
            case 7: {
                AtomicReference atomicReference = (AtomicReference) this.payload;
                // The reference is also the monitor: the value is set while holding it and notify
                // runs in finally, so a thread waiting on it wakes even when reading the flag
                // throws, leaving the old value in place while the exception propagates.
                synchronized (atomicReference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) ((TriggerManager) this.target).runtime;
                        atomicReference.set(runtime.flags.readFlag(runtime.getIdentityStore().getAppId(), FlagKeys.referenceFlag));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            }
            case 8: {
                TriggerManager triggerManager = ((AppMeasurementDynamiteService) this.target).a.triggerManager;
                MeasurementRuntime.checkTriggerManager(triggerManager);
                EventInterceptor interceptor = (EventInterceptor) payload;
                triggerManager.checkThread();
                triggerManager.checkInitialized();
                EventInterceptor current = triggerManager.eventInterceptor;
                // An interceptor may be set only when none is set or the same one is passed again;
                // a different one, including null to clear a set interceptor, fails checkState
                // with IllegalStateException.
                if (interceptor != current) {
                    Preconditions.checkState(current == null, "EventInterceptor already set.");
                }
                triggerManager.eventInterceptor = interceptor;
                return;
            }
            case 9: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((TriggerManager) payload).runtime;
                IdentityStore identityStore = runtime.getIdentityStore();
                String newId = (String) target;
                boolean changed = false;
                // A reset happens only when an earlier id existed and differs: null to "a" stores
                // "a" without reset, "a" to "a" changes nothing, "a" to "b" resets, and "a" to
                // null resets because equals(null) is false.
                if (!(identityStore.currentId == null || identityStore.currentId.equals(newId))) {
                    changed = true;
                }
                identityStore.currentId = newId;
                if (changed) {
                    runtime.getIdentityStore().reset();
                    return;
                }
                return;
            }
            case 10: {
                EventSettings eventSettings = (EventSettings) this.target;
                MeasurementService service = eventSettings.service;
                MeasurementRuntime runtime = (MeasurementRuntime) eventSettings.runtime;
                // Without a connected service this branch neither queues nor retries the
                // backgrounded signal; it only logs a warning.
                if (service == null) {
                    AppLogger logger = runtime.logger;
                    MeasurementRuntime.checkLogger(logger);
                    logger.warning.log("Failed to send app backgrounded");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    service.sendAppBackgrounded((ConfigSnapshot) this.payload);
                    // onServiceUsed runs only after the send returns; a RemoteException skips it
                    // and is logged as an error with its cause.
                    eventSettings.onServiceUsed();
                    return;
                } catch (RemoteException remoteException) {
                    AppLogger errorLogger = runtime.logger;
                    MeasurementRuntime.checkLogger(errorLogger);
                    errorLogger.error.logWithCause(remoteException, "Failed to send app backgrounded to the service");
                    return;
                }
            }
            case 11: {
                ServiceConnector serviceConnector = (ServiceConnector) this.target;
                // Holding the connector's lock keeps clearing the connecting flag and installing
                // the service in one step against other code synchronized on the connector.
                synchronized (serviceConnector) {
                    serviceConnector.connecting = false;
                    EventSettings eventSettings = serviceConnector.eventSettings;
                    // If event settings already report a connection, only the flag is cleared and
                    // the new service object is not installed.
                    if (!eventSettings.isConnected()) {
                        AppLogger logger = ((MeasurementRuntime) eventSettings.runtime).logger;
                        MeasurementRuntime.checkLogger(logger);
                        logger.debug.log("Connected to service");
                        MeasurementService service = (MeasurementService) this.payload;
                        eventSettings.checkThread();
                        // The service is assigned before processPendingTasks, so queued work runs
                        // against it.
                        eventSettings.service = service;
                        eventSettings.onServiceUsed();
                        eventSettings.processPendingTasks();
                    }
                }
                return;
            }
            case 12: {
                EventSettings eventSettings = ((ServiceConnector) this.target).eventSettings;
                eventSettings.service = null;
                // Error code 7777 schedules a retry instead of flushing pending tasks: the
                // single-thread scheduler is created on first need and reused, and this runner is
                // wrapped in a kind 10 BackgroundTask delayed by the serviceRetryDelay flag in
                // milliseconds.
                if (((ConnectionResult) this.payload).getErrorCode() == 7777) {
                    if (eventSettings.scheduler == null) {
                        eventSettings.scheduler = Executors.newScheduledThreadPool(1);
                    }
                    ScheduledExecutorService scheduledExecutorService = eventSettings.scheduler;
                    BackgroundTask retryTask = new BackgroundTask(this, 10);
                    Long retryDelay = (Long) FlagKeys.serviceRetryDelay.get(null);
                    scheduledExecutorService.schedule(retryTask, retryDelay.longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                // Any other code flushes pending tasks at once with the service now null.
                eventSettings.processPendingTasks();
                return;
            }
            case 13: {
                // The listener is stored on the host before it is applied, so it stays recorded
                // even if applying throws; any Throwable is swallowed.
                try {
                    ((WebViewHost) target).downloadListener = (DownloadListener) payload;
                    WebViewHost.applyDownloadListener((WebViewHost) target, (DownloadListener) payload);
                } catch (Throwable unused) {
                }
                return;
            }
            case 14: {
                Object layoutAlgorithm = this.payload;
                // As in case 13, the layout algorithm is recorded on the host first and then
                // pushed to its WebSettings, with every Throwable ignored.
                try {
                    ((WebViewHost) target).layoutAlgorithm = (WebSettings.LayoutAlgorithm) layoutAlgorithm;
                    ((WebViewHost) target).getSettings().setLayoutAlgorithm((WebSettings.LayoutAlgorithm) layoutAlgorithm);
                } catch (Throwable unused2) {
                }
                return;
            }
            case 15: {
                // A canceled antecedent task cancels the result without calling the continuation.
                if (((PendingResultImpl) ((Task) this.payload)).canceled) {
                    ((ContinuationRunner) this.target).resultSource.setCanceled();
                    return;
                }
                Object result;
                try {
                    // The continuation receives the antecedent Task itself; what it returns
                    // becomes the result, and any other Exception it throws becomes the result's
                    // failure.
                    result = ((ContinuationRunner) this.target).continuation.apply((Task) this.payload);
                } catch (RuntimeExecutionException failure) {
                    // The cause of a RuntimeExecutionException is unwrapped when it is an Exception; an
                    // Error cause keeps the wrapper.
                    if (failure.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).resultSource.setException((Exception) failure.getCause());
                        return;
                    } else {
                        ((ContinuationRunner) this.target).resultSource.setException(failure);
                        return;
                    }
                } catch (Exception e3) {
                    ((ContinuationRunner) this.target).resultSource.setException(e3);
                    return;
                }
                ((ContinuationRunner) this.target).resultSource.setResult(result);
                return;
            }
            case 16: {
                LockedHolder lockedHolder = (LockedHolder) this.target;
                // The success listener is called while holding the holder's lock, with the task's
                // result read inside that lock.
                synchronized (lockedHolder.lock) {
                    ((OnSuccessListener) lockedHolder.listener).onSuccess(((Task) this.payload).getResult());
                }
                return;
            }
            default: {
                String tokenUrl = (String) this.payload;
                String body = (String) this.target;

                DataOutputStream os = null;
                HttpsURLConnection urlConnection = null;
                try {
                    // A URL that does not open an HTTPS connection makes this cast throw
                    // ClassCastException, which the catch below logs.
                    urlConnection = (HttpsURLConnection) new URL(tokenUrl).openConnection();
                    urlConnection.setRequestMethod("POST");
                    // Timeouts are in milliseconds: 20 seconds to read and 10 seconds to connect.
                    urlConnection.setReadTimeout(20000);
                    urlConnection.setConnectTimeout(10000);
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setUseCaches(false);
                    urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

                    // The connection uses a socket factory built by AdSdkHelper from its default
                    // trust manager instead of the platform's default factory.
                    SSLSocketFactory sslSocketFactory = AdSdkHelper.createSocketFactory(AdSdkHelper.getDefaultTrustManager());
                    urlConnection.setSSLSocketFactory(sslSocketFactory);
                    urlConnection.connect();

                    // post param
                    os = new DataOutputStream(urlConnection.getOutputStream());
                    // The body is written and the stream closed before the response code is read.
                    os.writeBytes(body);
                    os.flush();
                    os.close();

                    // For status 400 and above getInputStream throws IOException, so those
                    // responses end in the catch and are logged as errors.
                    int responseCode = urlConnection.getResponseCode();
                    InputStream in = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // readLine drops line breaks, so a multi-line response is logged as one joined
                    // string.
                    while ((line = br.readLine()) != null) {
                        builder.append(line);
                    }
                    // The body is logged only for HTTP 200; other successful statuses are read and
                    // discarded.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("TT_TOOLS", builder.toString());
                    }
                } catch (Exception e) {
                    Log.e("TT_TOOLS", "upload event error", e);
                } finally {
                    // Disconnect and the quiet close run on success and failure alike; the quiet
                    // close covers a failure while the body is being written.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    FileUtils.closeQuietly(os);
                }
            }
        }
    }
}
