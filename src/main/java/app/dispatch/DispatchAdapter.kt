/*
 * Packs many single-method roles into one class, and the constructor integer kind picks how each
 * interface method behaves. As a ComponentFactory it delegates to registrar component factories.
 * As a function of Double it applies color-space transfer curves. As a TextInclusionStrategy and
 * VisualTransformation it forwards to the Compose built-ins, and as a Transformer it turns crash
 * reports, cursor rows or session events into bytes or lists. Each method reads kind on its own,
 * so a kind only matters in the method whose branches name it and falls to the else branch
 * everywhere else.
 */
package app.dispatch

import ads.bridge.AdBridgeHandler
import ads.bridge.LibraryVersionInfo
import ads.bridge.VersionReporter

import android.database.Cursor
import android.util.Base64
import android.util.Log

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import sessions.FirebaseSessionsRegistrar

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

import com.google.firebase.components.ComponentContainer

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService

import com.google.android.datatransport.runtime.util.PriorityMapping

import reportjson.ReportJsonCodec

import sessions.AdHolder
import sessions.SessionEventCodec
import sessions.SessionEventRecord
import sessions.SessionEventType

import com.google.android.datatransport.Transformer

import transport.DeliveryContext

class DispatchAdapter(val kind: Int) :
    ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>, Transformer<Any, Any>, (Double) -> Double, TextInclusionStrategy, VisualTransformation {

    /**
     * Sets kind to 7, which no branch names, so every method takes its else branch: executor
     * component 1, identity curve, ContainsCenter and session-event encoding.
     */
    constructor(holder: AdHolder) : this(7)

    /**
     * Kinds 2 to 4 take components 0 to 2 of TransportRegistrar by position, so reordering a
     * registrar's component list changes what each kind builds; any kind not listed, including 0,
     * 1 and 7, builds executor component 1.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            2 -> TransportRegistrar().components[0].factory.create(container)
            3 -> TransportRegistrar().components[1].factory.create(container)
            4 -> TransportRegistrar().components[2].factory.create(container)
            5 -> FirebaseInstallationsRegistrar().components[0].factory.create(container)
            6 -> {
                // Collects every registered LibraryVersionInfo and passes the set to the reporter
                // together with the one shared handler.
                val versions = container.setOf(Qualified.unqualified(LibraryVersionInfo::class.java))
                // Lazily created shared registrar, guarded by double-checked locking
                val handler = AdBridgeHandler.instance ?: synchronized(AdBridgeHandler::class.java) {
                    AdBridgeHandler.instance ?: AdBridgeHandler(0).also { AdBridgeHandler.instance = it }
                }
                VersionReporter(versions, handler)
            }
            8 -> FirebaseSessionsRegistrar.b(container)
            9 -> FirebaseSessionsRegistrar.a(container)
            27 -> ExecutorsRegistrar().components[0].factory.create(container) as ScheduledExecutorService
            28 -> ExecutorsRegistrar().components[2].factory.create(container) as ScheduledExecutorService
            else -> ExecutorsRegistrar().components[1].factory.create(container) as ScheduledExecutorService
        }
    }

    override fun handle(provider: Provider<Any?>?) {
        // 空实现
    }

    /**
     * Odd kinds encode with the color space's oetf and even kinds decode with its eotf; any other
     * kind returns the input unchanged, so kind 0 maps 0.5 to 0.5.
     */
    override fun invoke(value: Double): Double {
        return when (kind) {
            11 -> (ColorSpaces.ExtendedSrgb as Rgb).oetf(value)
            12 -> (ColorSpaces.ExtendedSrgb as Rgb).eotf(value)
            13 -> (ColorSpaces.LinearExtendedSrgb as Rgb).oetf(value)
            14 -> (ColorSpaces.LinearExtendedSrgb as Rgb).eotf(value)
            15 -> (ColorSpaces.Bt2020 as Rgb).oetf(value)
            16 -> (ColorSpaces.Bt2020 as Rgb).eotf(value)
            else -> value
        }
    }

    /**
     * Kind 18 accepts any overlap, kind 19 requires full containment, and every other kind checks
     * the center point.
     */
    override fun isIncluded(rect: Rect, rect2: Rect): Boolean {
        return when (kind) {
            18 -> TextInclusionStrategy.AnyOverlap.isIncluded(rect, rect2)
            19 -> TextInclusionStrategy.ContainsAll.isIncluded(rect, rect2)
            else -> TextInclusionStrategy.ContainsCenter.isIncluded(rect, rect2)
        }
    }

    /**
     * Returns the text unchanged with an identity offset mapping, whatever the kind.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return VisualTransformation.None.filter(text)
    }

    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> {
                // Serialises the crash report to JSON text and returns its UTF-8 bytes; any other
                // input type fails the cast.
                val encoded = ReportJsonCodec.ENCODER.encode(obj as CrashlyticsReport)
                encoded.toByteArray(Charset.forName("UTF-8"))
            }

            1 -> {
                // Reads from the cursor's current position to its end and builds one
                // DeliveryContext per row from columns 1 to 3: backend name, priority code and
                // Base64 extras; column 0 is not read.
                val cursor = obj as Cursor
                val arrayList = ArrayList<DeliveryContext>()
                while (cursor.moveToNext()) {
                    // A null backend name throws, and every row collected so far is discarded.
                    val backendName = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                    val priority = PriorityMapping.valueOf(cursor.getInt(2))
                    val encodedExtras = cursor.getString(3)
                    // A null column stays null instead of becoming an empty array.
                    val extras = if (encodedExtras == null) null else Base64.decode(encodedExtras, Base64.DEFAULT)
                    arrayList.add(DeliveryContext(backendName, extras, priority))
                }
                arrayList
            }

            else -> {
                // Any other kind encodes a session event to JSON, logs its type name under the
                // FirebaseSessions tag and returns the UTF-8 bytes.
                val json = SessionEventCodec.ENCODER.encode(obj as SessionEventRecord)
                val eventType = obj.eventType
                Log.d("FirebaseSessions", "Session Event Type: " + eventType.name)
                json.toByteArray(Charsets.UTF_8)
            }
        }
    }
}
