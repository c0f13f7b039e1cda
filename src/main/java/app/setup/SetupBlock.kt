/*
 * Runs one of many setup steps chosen by the fixed kind number, treating the single argument as
 * the object to configure. Kind 0 sets up a Ktor client config by installing three plugins whose
 * blocks run kinds 1, 2 and 3, and kind 1 in turn builds its Json with kind 4; kind 14 adds
 * interceptors to a built HttpClient. Kinds 5 and 6 fill a Koin Module with singleton and factory
 * definitions, and kind 11 adds four navigation destinations. Other kinds return transitions or
 * constants, call f on a HazeEffectNode, or do nothing. Each branch casts the argument to the type
 * it needs, so a null or wrong-typed argument throws.
 */
package app.setup

import app.fling.CapturingLambda
import app.fling.DiLambda
import app.recommend.RecommendRepository
import app.recommend.SearchRepository
import app.recommend.TagRepository
import app.recommend.TopicRepository
import app.recommend.WallpaperRepository
import app.route.FirstRoute
import app.route.FourthRoute
import app.route.SecondRoute
import app.route.ThirdRoute
import app.startup.ComposableLambdas
import app.util.Helpers
import app.viewmodel.ViewModelInitializer
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.node.ObserverModifierNode
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.noncurious.wallpaper.android.ui.AppViewModel
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendViewModel
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import com.noncurious.wallpaper.android.ui.screen.setting.SettingViewModel
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import com.noncurious.wallpaper.android.ui.theme.ThemeViewModel
import dev.chrisbanes.haze.HazeEffectNode
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import F3.f
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.runtime.currentComposer
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import q4.b
import z4.p
import z4.w

/**
 * kind never changes after construction, so an instance always runs the same branch; most kinds
 * return Unit, and only kinds 7 to 10, 25 and 26 return a value the caller can use.
 */
@OptIn(KoinInternalApi::class)
class SetupBlock(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        // Read on every call, but only kinds 5 and 6 use it, as the first argument of each
        // BeanDefinition, matching the G6.b.e that AppModules passes for its own two definitions.
        val qualifier = G6.b.e
        when(kind){
            0->{
                val builder=arg as HttpClientConfig<*>
                builder.install(ContentNegotiation) { SetupBlock(1)(this) }
                // Unlike the other two plugins, the DefaultRequest block does not run its
                // SetupBlock directly: it builds a CapturingLambda from SetupBlock(2) and the
                // number 25 and runs that on the builder.
                builder.install(DefaultRequest) { CapturingLambda(SetupBlock(2), 25)(this) }
                builder.install(Logging) {
                    SetupBlock(3)(this) }

                // With expectSuccess on, Ktor's default response validation throws a
                // ResponseException subtype for any 3xx, 4xx or 5xx status instead of returning
                // the response, so callers see failed requests as exceptions.
                builder.expectSuccess = true;
                return Unit
            }
            1->{
                val config=arg as ContentNegotiationConfig
                // A new Json instance is built on every call of kind 1, with its settings applied
                // by kind 4.
                val json=Json { SetupBlock(4)(this) }
                val converter=KotlinxSerializationConverter(json)
                val contentType=ContentType.Application.Json
                // A content type always matches itself, so with application/json the condition is
                // true and q4.j.a becomes the matcher; the n6.c branch is not taken for this
                // value.
                val matcher: ContentTypeMatcher = if (contentType.match(contentType)) q4.j.a else n6.c(contentType, 29)
                // This adds to config.b and does not replace it, so each call of kind 1 leaves one
                // more entry there.
                config.b.add(
                    q4.a_2(
                        converter,
                        contentType,
                        matcher
                    ))
                return Unit
            }
            2->{
                val builder=arg as DefaultRequest.DefaultRequestBuilder
                // The base address is set before any header work; the app.backend.url setting points
                // it elsewhere (the backend stand-in, in runs and tests here).
                builder.url.takeFrom(System.getProperty("app.backend.url", "https://app-backend.example/api/"))
                val contentType=ContentType.Application.Json
                // replace any Content-Type header with the JSON type
                val headers=builder.headers
                // value is the string form of the JSON type, used both for Content-Type here and
                // for Accept below.
                val value=contentType.toString()
                headers.w(value)
                val values=headers.p("Content-Type")
                // Clearing and then adding leaves exactly one entry in values, the JSON type,
                // whatever Content-Type values the builder held before.
                values.clear()
                values.add(value)
                // append adds to any Accept values already present rather than replacing them, so
                // unlike Content-Type this header can end up with more than one entry.
                builder.headers.append("Accept",contentType.toString())
                return Unit
            }
            3->{
                (arg as LoggingConfig).also {
                it.logger= Helpers(13)
                // At INFO, Ktor logs the request and response lines but neither headers nor
                // bodies; the output goes to the Helpers(13) logger set just above.
                it.level= LogLevel.INFO
            }
                return Unit
            }
            // These settings shape the Json that kind 1 hands to the converter for both request
            // and response bodies: encodeDefaults writes properties still at their default values,
            // isLenient accepts relaxed syntax such as unquoted strings, ignoreUnknownKeys skips
            // unknown properties instead of throwing, and prettyPrint indents encoded output.
            4->{
                (arg as JsonBuilder).also {
                    it.encodeDefaults=true
                    it.isLenient=true
                    it.ignoreUnknownKeys=true
                    it.prettyPrint=true
                }
                return Unit
            }
            // Registers the HttpClient and five repositories as singletons, so
            // SingleInstanceFactory builds each on first request and hands back that same object
            // afterwards. Their DiLambda numbers run 14 to 19 in this order, following the 12 and
            // 13 used in AppModules.
            5->{
                (arg as Module).also { module ->
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            HttpClient::class,
                            null,
                            DiLambda(14),
                            Kind.Singleton
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            TopicRepository::class,
                            null,
                            DiLambda(15),
                            Kind.Singleton)
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            WallpaperRepository::class,
                            null,
                            DiLambda(16),
                            Kind.Singleton)
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            TagRepository::class,
                            null,
                            DiLambda(17),
                            Kind.Singleton
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SearchRepository::class,
                            null,
                            DiLambda(18),
                            Kind.Singleton
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            RecommendRepository::class,
                            null,
                            DiLambda(19),
                            Kind.Singleton)
                    )
                )
            }
                return Unit
            }
            // View models use Kind.Factory with FactoryInstanceFactory, so every request builds a
            // new instance rather than reusing an earlier one.
            6->{
                (arg as Module).also { module ->
                    module.indexPrimaryType(
                        FactoryInstanceFactory(
                            BeanDefinition(
                                qualifier,
                                ThemeViewModel::class,
                                null,
                                ViewModelInitializer(0),
                                Kind.Factory
                            )
                        )
                    )
                    module.indexPrimaryType(
                        FactoryInstanceFactory(
                            BeanDefinition(
                                qualifier,
                                AppViewModel::class,
                                null,
                                ViewModelInitializer(2),
                                Kind.Factory)
                        )
                    )
                    module.indexPrimaryType(
                        FactoryInstanceFactory(
                            BeanDefinition(
                                qualifier,
                                TopicsViewModel::class,
                                null,
                                ViewModelInitializer(3),
                                Kind.Factory
                            )
                        )
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            WallpaperDetailViewModel::class,
                            null,
                            ViewModelInitializer(4),
                            Kind.Factory)
                    ))
                    module.indexPrimaryType(
                        FactoryInstanceFactory(
                            BeanDefinition(
                                qualifier,
                                TopicDetailViewModel::class,
                                null,
                                ViewModelInitializer(5),
                                Kind.Factory)
                        )
                    )
                    module.indexPrimaryType(
                        FactoryInstanceFactory(
                            BeanDefinition(
                                qualifier,
                                SearchViewModel::class,
                                null,
                                ViewModelInitializer(6),
                                Kind.Factory)
                        )
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            TagDetailViewModel::class,
                            null,
                            ViewModelInitializer(7),
                            Kind.Factory)
                    ))
                    module.indexPrimaryType(FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            WallpaperViewModel::class,
                            null,
                            ViewModelInitializer(8),
                            Kind.Factory)
                    ))
                    module.indexPrimaryType(FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            RecommendViewModel::class,
                            null,
                            ViewModelInitializer(9),
                            Kind.Factory)
                    ))
                    module.indexPrimaryType(FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SettingViewModel::class,
                            null,
                            ViewModelInitializer(10),
                            Kind.Factory)
                    ))
                    // This last definition takes initializer 1, while the ones above take 0 and 2
                    // to 10; each index pairs with the type beside it, not with its place in the
                    // list.
                    module.indexPrimaryType(
                        FactoryInstanceFactory(
                            BeanDefinition(
                                qualifier,
                                RecommendDetailViewModel::class,
                                null,
                                ViewModelInitializer(1),
                                Kind.Factory)
                        )
                    )
                }
                return Unit
            }
            // Kinds 7 to 10 ignore their argument: 7 and 9 give EnterTransition.None and 8 and 10
            // give ExitTransition.None, meaning no animation.
            7->{
                return EnterTransition.None
            }
            8->{
                return ExitTransition.None
            }
            9->{
                return EnterTransition.None
            }
            10->{
                return ExitTransition.None
            }
            // Adds one destination per route type; passing null for every transition lets each
            // destination fall back to the NavHost's own transitions.
            11->{
                (arg as NavGraphBuilder).also {
                    // Inside content, this is the animated content scope and it is that lambda's
                    // own back stack entry, which shadows the NavGraphBuilder it of the also
                    // block; each destination passes both, with the current composer and 0, to its
                    // ComposableLambdas function.
                    it.composable<FirstRoute>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    content={ ComposableLambdas.first(this, it, currentComposer, 0) }
                )
                    it.composable<SecondRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        enterTransition = null,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = null,
                        content={ ComposableLambdas.second(this, it, currentComposer, 0) }
                    )
                    it.composable<ThirdRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        enterTransition = null,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = null,
                        content={ ComposableLambdas.third(this, it, currentComposer, 0) }
                    )
                    it.composable<FourthRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        enterTransition = null,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = null,
                        content={ ComposableLambdas.fourth(this, it, currentComposer, 0) }
                    )
                }
                return Unit
            }
            // Kinds 12, 13, 18 to 22, 27 and 28 share this body: the argument must be a
            // HazeEffectNode, checked by the second cast, and the extension f imported from F3 is
            // called on it.
            12->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            13->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            // Adds one request handler at the Render phase and two response handlers at Parse to a
            // client that is already built; i4.b supplies the handler for the request with 1 and
            // the second response handler with 2.
            14->{
                (arg as HttpClient).also { client->
                client.requestPipeline.intercept(HttpRequestPipeline.Render, i4.b(3, 1, null))
                // Both client.responsePipeline handlers use the same phase, HttpResponsePipeline.Parse, in this order.
                client.responsePipeline.intercept(
                    HttpResponsePipeline.Parse,
                    o4.p_2(client,null)
                )
                client.responsePipeline.intercept(
                    HttpResponsePipeline.Parse,
                    i4.b(3, 2, null))
            }
                return Unit
            }
            // Kinds 15, 16, 17 and 24 ignore the argument and only return Unit, so any argument,
            // null included, is accepted.
            15->{
                return Unit
            }
            16->{
                return Unit
            }
            17->{
                return Unit
            }
            18->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            19->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            20->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            21->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            22->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            // Overwrites three fields of the V5.u_2 argument, setting i and j to false and f to
            // true, without reading any of them first.
            23->{
                (arg as V5.u_2).also {
                    it.i = false
                    it.j = false
                    it.f = true
                }
                return Unit
            }
            24->{
                return Unit
            }
            25->{
                // Kind 25 returns whatever Helpers.entryLabel gives for the entry's a field; the
                // argument must be an m6.j.
                val entry = arg as m6.j
                return Helpers.entryLabel(entry.a)
            }
            // Returns true for every argument, null included, without looking at it.
            26->{
                return true
            }
            27->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            28->{
                (arg as ObserverModifierNode).also {
                    (it as HazeEffectNode).f()
                }
                return Unit
            }
            else->{
                (arg as ClientPluginBuilder<*>).also {
                    // Every kind without a branch of its own, such as 29 or a negative number,
                    // ends here and needs a ClientPluginBuilder; two hooks are registered with on,
                    // the one for o4.a_2.c first and then the one for o4.a_2.b.
                    it.on(o4.a_2.c, o4.c(3, null))
                    it.on(o4.a_2.b, o4.d(2, null))
                }
                return Unit
            } 
        }
    }
}
