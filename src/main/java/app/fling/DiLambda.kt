/*
 * Packs many unrelated two-argument functions into one Function2, picking the behaviour by the
 * integer kind fixed at construction. Each branch casts its arguments to the types it expects, so
 * a caller must pass matching arguments for the kind or get a ClassCastException. Some kinds are
 * fold steps over coroutine context elements, some compare values, and some build objects from
 * dependencies resolved through a Koin Scope. Any kind outside 0 to 27 falls to the
 * ThreadContextElement counter.
 */
package app.fling

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.common.ContextLambda
import app.network.NetworkLambda
import app.preferences.PreferenceService
import app.preferences.preferenceModule
import app.recommend.RecommendRepository
import app.recommend.SearchRepository
import app.recommend.TagRepository
import app.recommend.TopicRepository
import app.recommend.WallpaperRepository
import com.google.android.gms.internal.measurement.B1_2
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.ThreadContextElement
import kotlin.math.pow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlin.reflect.KClass
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetryConfig

/**
 * kind is never validated, so an unknown value silently takes the else branch.
 */
class DiLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The retry config is ignored; this always yields kind 20, the retry delay calculation.
     */
    constructor(config: HttpRequestRetryConfig) : this(20)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(a0: Any?, a1: Any?): Any? = when (kind) {
        0 -> {
            // a0 is ignored; the list is ordered offsetX, offsetY, scale, alpha.
            val state = a1 as BoundsState
            listOf(state.offsetXAnimatable.value, state.offsetYAnimatable.value, state.scaleAnimatable.value, state.alphaAnimatable.value)
        }
        1 -> {
            val text = a0 as CharSequence
            val index = a1 as Int
            // An index outside the text's length throws IndexOutOfBoundsException.
            text[index]
        }
        2 -> {
            val match = a0 as z4.v_2
            val index = a1 as Int
            match.a[index]
        }
        3 -> {
            val left = a0 as Comparable<*>
            val right = a1 as Comparable<*>
            // Numbers compare as doubles, so Int 2 and Long 10 order numerically; anything else
            // compares by string form, where "10" sorts before "9".
            val less = if (left is Number && right is Number) {
                left.toDouble() < right.toDouble()
            } else {
                left.toString().compareTo(right.toString()) < 0
            }
            // Because of ||, the fallback call runs only when the strict comparison is false.
            less || a.a_2.b(left, right, false)
        }
        4 -> {
            val left = a0 as Comparable<*>
            val right = a1 as Comparable<*>
            // Mirror of kind 3 with the comparison reversed.
            val greater = if (left is Number && right is Number) {
                left.toDouble() > right.toDouble()
            } else {
                left.toString().compareTo(right.toString()) > 0
            }
            greater || a.a_2.b(left, right, false)
        }
        5 -> {
            val clazz = a0 as KClass<*>
            val types = a1 as List<*>
            // The !! throws NullPointerException if no serializer list is produced.
            val serializers = B1_2.s(EmptySerializersModule(), types, true)!!
            B1_2.m(clazz, serializers, N5.l(types, 0))
        }
        6 -> {
            val clazz = a0 as KClass<*>
            val types = a1 as List<*>
            val serializers = B1_2.s(EmptySerializersModule(), types, true)!!
            val serializer = B1_2.m(clazz, serializers, N5.l(types, 1))
            // Kind 6 differs from kind 5 by the index passed to N5.l and by wrapping a non-null
            // result with nullable; a null result stays null.
            if (serializer != null) serializer.nullable else null
        }
        7 -> {
            val acc = a0 as String
            val element = a1 as CoroutineContext.Element
            // Fold step joining elements: starting from "" and folding A then B gives "A" and then
            // "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        8 -> {
            // Fold step that merges one element into an accumulated context, replacing any element
            // with the same key.
            val acc = a0 as CoroutineContext
            val element = a1 as CoroutineContext.Element
            val removed = acc.minusKey(element.key)
            // If removing the element's key leaves EmptyCoroutineContext, the element alone is the result.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // keep the interceptor as the outermost element
                val interceptor = removed[ContinuationInterceptor] as ContinuationInterceptor?
                if (interceptor == null) {
                    V4.b(element, removed)
                } else {
                    val rest = removed.minusKey(ContinuationInterceptor)
                    if (rest === EmptyCoroutineContext) {
                        // Only the interceptor was left, so it is combined with the element
                        // directly.
                        V4.b(interceptor, element)
                    } else {
                        V4.b(interceptor, V4.b(element, rest))
                    }
                }
            }
        }
        9 -> {
            val left = a0 as Comparable<*>
            val right = a1 as Comparable<*>
            // Unlike kinds 3 and 4, these strict comparisons have no fallback call.
            if (left is Number && right is Number) {
                left.toDouble() > right.toDouble()
            } else {
                left.toString().compareTo(right.toString()) > 0
            }
        }
        10 -> {
            val left = a0 as Comparable<*>
            val right = a1 as Comparable<*>
            if (left is Number && right is Number) {
                left.toDouble() < right.toDouble()
            } else {
                left.toString().compareTo(right.toString()) < 0
            }
        }
        11 -> {
            val left = a0 as Comparable<*>
            val right = a1 as Comparable<*>
            a.a_2.b(left, right, false)
        }
        12 -> {
            Dispatchers
            Dispatchers.IO
        }
        13 -> {
            val scope = a0 as Scope
            // Both the DataStore and the dispatcher must be resolvable from the scope; the cast to
            // DataStore<Preferences> is unchecked, so a mismatched type parameter is not caught
            // here.
            PreferenceService(
                scope.get(DataStore::class, null) as DataStore<Preferences>,
                scope.get(CoroutineDispatcher::class, null) as CoroutineDispatcher
            )
        }
        // Each call builds a new client, configured by NetworkLambda kind 0 applied to the config
        // receiver.
        14 -> HttpClient { NetworkLambda(0)(this) }
        15 -> {
            val scope = a0 as Scope
            // Kinds 15 to 19 differ only in which repository wraps the HttpClient resolved from
            // the scope.
            TopicRepository(scope.get(HttpClient::class, null) as HttpClient)
        }
        16 -> {
            val scope = a0 as Scope
            WallpaperRepository(scope.get(HttpClient::class, null) as HttpClient)
        }
        17 -> {
            val scope = a0 as Scope
            TagRepository(scope.get(HttpClient::class, null) as HttpClient)
        }
        18 -> {
            val scope = a0 as Scope
            SearchRepository(scope.get(HttpClient::class, null) as HttpClient)
        }
        19 -> {
            val scope = a0 as Scope
            RecommendRepository(scope.get(HttpClient::class, null) as HttpClient)
        }
        20 -> {
            // a0 is ignored; only the attempt number from a1 is used.
            val attempt = a1 as Int
            // exponential back-off, capped at one minute
            val delay = minOf((2.0.pow(attempt - 1) * 1000L).toLong(), 60000L)
            // The result is the delay added to Random.nextLong(1000L), not the delay alone.
            Random.nextLong(1000L) + delay
        }
        // Both arguments are ignored.
        21 -> Unit
        22 -> {
            val flag = a0 as Boolean
            // Returns a0 unchanged; it must be a Boolean.
            flag
        }
        // Kinds 23 and 24 are identical; plus replaces any element with the same key.
        23 -> (a0 as CoroutineContext).plus(a1 as CoroutineContext.Element)
        24 -> (a0 as CoroutineContext).plus(a1 as CoroutineContext.Element)
        // Uses equals, so two nulls compare equal.
        25 -> a0 == a1
        26 -> {
            val scope = a0 as Scope
            // An Android Context must be registered in the scope or this lookup fails.
            val context = scope.get(Context::class, null) as Context
            val fileProducer = ContextLambda(context, 3)
            preferenceModule
            PreferenceDataStoreFactory.createWithPath(produceFile = s6.a_2(fileProducer, 2))
        }
        27 -> {
            val count = a0 as Int
            // Increments the count; Int.MAX_VALUE wraps to Int.MIN_VALUE.
            count + 1
        }
        else -> {
            val element = a1 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // A null or non-Int accumulator is treated as 1.
                val count = a0 as? Int
                val value = count ?: 1
                // Worked cases: a null accumulator gives 2, 2 gives 3, and 0 returns the element
                // itself instead of a count.
                if (value == 0) element else value + 1
            } else {
                // Elements that are not ThreadContextElement leave the accumulator unchanged.
                a0
            }
        }
    }
}
