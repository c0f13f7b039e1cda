/*
 * Decodes JSON bodies into the app's list, recommend, topic, search and error models with a Json
 * that ignores unknown keys. The first test checks that fields absent from a body take their
 * defaults and that nested wallpapers, tags, topics and date-time text decode. The second test
 * checks that a body missing a field with no default throws SerializationException.
 */
package wallpaper.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelDecodingTest {
    /**
     * With ignoreUnknownKeys, keys the models do not declare are skipped instead of failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * This one wallpaper body is spliced into each list body below, so every list decodes the same
     * nested wallpaper.
     */
    private val wallpaper = """{"id":"w1","imageUrl":"http://h/w1.png","downloadCount":3,"tags":[{"id":"t1","name":"Sea"}]}"""

    @Test
    fun listBodiesDecodeThroughTheModelsSerializers() {
        val page = json.decodeFromString<WallpaperList>("""{"wallpapers":[$wallpaper],"hasNextPage":true}""")
        // The third and fifth constructor arguments are absent from the JSON; equality of the
        // whole object shows that absent fields default to "" and 0.
        assertEquals(WallpaperList(listOf(Wallpaper("w1", "http://h/w1.png", "", 3, 0, listOf(RecommendTag("t1", "Sea")))), true), page)
        // An empty object decoding to the no-argument WallpaperList shows that every field of it
        // has a default.
        assertEquals(WallpaperList(), json.decodeFromString<WallpaperList>("{}"))

        val recommends = json.decodeFromString<RecommendList>(
            """{"data":[{"id":"r1","name":"New","type":"Wallpaper","updatedAt":"2025-01-02T03:04:05","wallpapers":[$wallpaper]},
                        {"id":"r2","type":"Topics","topics":[{"id":"p1","name":"Blue","date":"2025-01-02"}]}]}"""
        )
        // Destructuring takes the first two entries, so data must hold at least two.
        val (first, second) = recommends.data
        assertEquals(RecommendType.Wallpaper, first.type)
        // The ISO text of updatedAt is parsed into a kotlinx-datetime LocalDateTime, not kept as a
        // string.
        assertEquals(kotlinx.datetime.LocalDateTime(2025, 1, 2, 3, 4, 5), first.updatedAt)
        // Neither entry sets sortIndex, so -1 is its default.
        assertEquals(-1, first.sortIndex)
        assertEquals("w1", first.wallpapers.single().id)
        assertEquals("Blue", second.topics.single().name)
        assertEquals(kotlinx.datetime.LocalDate(2025, 1, 2), second.topics.single().date)

        val topics = json.decodeFromString<TopicList>("""{"topics":[{"id":"p1","wallpapers":[$wallpaper]}],"hasNextPage":false}""")
        assertEquals("w1", topics.topics.single().wallpapers.single().id)

        val found = json.decodeFromString<SearchList>("""{"wallpapers":[$wallpaper],"hasNextPage":true}""")
        assertTrue(found.hasNextPage)

        assertEquals(ApiError(404, "no such topic"), json.decodeFromString<ApiError>("""{"errorCode":404,"msg":"no such topic"}"""))
    }

    @Test
    fun bodiesWithoutARequiredFieldFailToDecode() {
        // imageUrl, type, errorCode and msg have no default.
        assertThrows(SerializationException::class.java) {
            // The wallpaper here lacks imageUrl.
            json.decodeFromString<WallpaperList>("""{"wallpapers":[{"id":"w1"}]}""")
        }
        assertThrows(SerializationException::class.java) {
            // The recommend here lacks type.
            json.decodeFromString<RecommendList>("""{"data":[{"id":"r1","name":"New"}]}""")
        }
        assertThrows(SerializationException::class.java) {
            // The error here lacks msg.
            json.decodeFromString<ApiError>("""{"errorCode":500}""")
        }
    }
}
