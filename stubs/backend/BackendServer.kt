// Stand-in for the app's backend (https://app-backend.example/api/): a small HTTP server on 127.0.0.1
// that serves the GET endpoints the repositories call, from the data file beside it.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Random
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import wallpaper.model.ApiError
import wallpaper.model.Recommend
import wallpaper.model.RecommendList
import wallpaper.model.RecommendTag
import wallpaper.model.RecommendType
import wallpaper.model.SearchList
import wallpaper.model.Topic
import wallpaper.model.TopicList
import wallpaper.model.Wallpaper
import wallpaper.model.WallpaperList
import kotlin.time.Clock

class BackendServer(private val folder: File = File("stubs/backend"), port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val json = Json { encodeDefaults = true }

    /** The base URL the app's HTTP client is pointed at. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    /** The API requests answered so far, each as its path and query ("topics?date=...&page=2&size=10"). */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private lateinit var tags: List<RecommendTag>
    private lateinit var wallpapers: List<Wallpaper>
    private lateinit var topics: List<Topic>
    private lateinit var recommends: List<Recommend>

    /** Thrown by a handler to answer with an ApiError body. */
    private class Failure(val status: Int, message: String) : Exception(message)

    fun start(): BackendServer {
        load()
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.createContext("/images/") { exchange -> image(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Reads the data file; topic dates count back from today, images are served by this server. */
    private fun load() {
        val data = Json.parseToJsonElement(File(folder, "data.json").readText()).jsonObject
        val images = "http://127.0.0.1:${server.address.port}/images/"
        fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content ?: ""
        fun JsonObject.ids(key: String) = this[key]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        tags = data["tags"]!!.jsonArray.map { it.jsonObject }.map {
            RecommendTag(it.text("id"), it.text("name"), it.text("description"), images + it.text("image") + ".png")
        }
        val tagById = tags.associateBy { it.id }
        wallpapers = data["wallpapers"]!!.jsonArray.map { it.jsonObject }.map {
            Wallpaper(
                it.text("id"), images + it.text("image") + ".png", it.text("createdAt"),
                it["downloadCount"]!!.jsonPrimitive.int, it["favoriteCount"]!!.jsonPrimitive.int,
                it.ids("tags").map { id -> tagById.getValue(id) },
            )
        }
        val wallpaperById = wallpapers.associateBy { it.id }
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        topics = data["topics"]!!.jsonArray.map { it.jsonObject }.map {
            Topic(
                it.text("id"), it.text("name"), it.text("desc"),
                today.minus(it["daysAgo"]!!.jsonPrimitive.int, kotlinx.datetime.DateTimeUnit.DAY),
                it.ids("wallpapers").map { id -> wallpaperById.getValue(id) },
                it.ids("tags").map { id -> tagById.getValue(id) },
            )
        }
        val topicById = topics.associateBy { it.id }
        recommends = data["recommends"]!!.jsonArray.map { it.jsonObject }.map {
            Recommend(
                it.text("id"), it.text("name"), it.text("desc"), it.text("style"),
                RecommendType.valueOf(it.text("type")),
                it["updatedAt"]?.let { at -> LocalDateTime.parse(at.jsonPrimitive.content) },
                it["sortIndex"]?.jsonPrimitive?.int ?: -1,
                it.ids("topics").map { id -> topicById.getValue(id) },
                it.ids("wallpapers").map { id -> wallpaperById.getValue(id) },
            )
        }.sortedBy { it.sortIndex }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
        requests.add(path + "?" + (exchange.requestURI.rawQuery ?: ""))
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val (status, body) = try {
            if (exchange.requestMethod != "GET") throw Failure(405, "method not allowed")
            200 to route(path.split('/'), query)
        } catch (failure: Failure) {
            failure.status to json.encodeToString(ApiError.serializer(), ApiError(failure.status, failure.message!!))
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(segments: List<String>, query: Map<String, String>): String {
        fun number(key: String, min: Int = Int.MIN_VALUE): Int =
            query[key]?.toIntOrNull()?.takeIf { it >= min } ?: throw Failure(400, "bad parameter: $key")
        fun required(key: String): String = query[key]?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "bad parameter: $key")
        fun <T> find(items: List<T>, id: String, what: String, key: (T) -> String): T =
            items.firstOrNull { key(it) == id } ?: throw Failure(404, "no such $what: $id")
        fun <T> encode(serializer: KSerializer<T>, value: T) = json.encodeToString(serializer, value)

        // One page, in an order shuffled by the seed.
        fun page(items: List<Wallpaper>): Pair<List<Wallpaper>, Boolean> {
            val seed = number("seed")
            val page = number("page", 1)
            val size = number("size", 1)
            val shuffled = items.shuffled(Random(seed.toLong()))
            return shuffled.drop((page - 1) * size).take(size) to (page * size < shuffled.size)
        }

        return when {
            segments == listOf("recommends") -> encode(RecommendList.serializer(), RecommendList(recommends))
            segments.size == 2 && segments[0] == "recommends" ->
                encode(Recommend.serializer(), find(recommends, segments[1], "recommend") { it.id })
            segments == listOf("search") -> {
                val keyword = required("keyword").lowercase()
                val (items, more) = page(wallpapers.filter { wallpaper ->
                    wallpaper.tags.any { keyword in it.name.lowercase() || keyword in it.description.lowercase() }
                })
                encode(SearchList.serializer(), SearchList(items, more))
            }
            segments == listOf("tags", "popular") -> encode(
                ListSerializer(RecommendTag.serializer()),
                tags.sortedByDescending { tag -> wallpapers.count { tag in it.tags } }.take(6),
            )
            segments == listOf("tags", "shuffle") -> encode(ListSerializer(RecommendTag.serializer()), tags.shuffled().take(8))
            segments.size == 2 && segments[0] == "tags" -> encode(RecommendTag.serializer(), find(tags, segments[1], "tag") { it.id })
            segments == listOf("topics") -> {
                val date = try {
                    LocalDate.parse(required("date"))
                } catch (e: IllegalArgumentException) {
                    throw Failure(400, "bad parameter: date")
                }
                val page = number("page", 1)
                val size = number("size", 1)
                val dated = topics.filter { it.date!! <= date }.sortedByDescending { it.date }
                encode(TopicList.serializer(), TopicList(dated.drop((page - 1) * size).take(size), page * size < dated.size))
            }
            segments.size == 2 && segments[0] == "topics" -> encode(Topic.serializer(), find(topics, segments[1], "topic") { it.id })
            segments == listOf("wallpapers", "shuffle") -> {
                val (items, more) = page(wallpapers)
                encode(WallpaperList.serializer(), WallpaperList(items, more))
            }
            segments == listOf("wallpapers", "recommend-by-topic") -> {
                val topic = find(topics, required("topicId"), "topic") { it.id }
                val (items, more) = page(topic.wallpapers + wallpapers.filter { it !in topic.wallpapers && it.tags.any { tag -> tag in topic.tags } })
                encode(WallpaperList.serializer(), WallpaperList(items, more))
            }
            segments == listOf("wallpapers", "by-tag") -> {
                val tag = find(tags, required("tagId"), "tag") { it.id }
                val (items, more) = page(wallpapers.filter { tag in it.tags })
                encode(WallpaperList.serializer(), WallpaperList(items, more))
            }
            else -> throw Failure(404, "no such endpoint: ${segments.joinToString("/")}")
        }
    }

    private fun image(exchange: HttpExchange) {
        val file = File(folder, "images/" + exchange.requestURI.path.substringAfterLast('/'))
        if (!file.isFile) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { it.write(file.readBytes()) }
    }
}
