/*
 * Exercises the test-tools handlers through AdBridgeHandler in the way the tools' web page does.
 * call() posts a JSON message naming a function and a callback id to the host's invokeMethod,
 * idles the main looper, and picks out the reply carrying that id from everything the host has
 * sent. Each test registers the handlers it needs, stateless ones as instances and stateful ones
 * as factories. It seeds the static config caches or shared preferences those handlers read, then
 * checks the JSON reply or the activity a handler starts.
 */
package app.mediation.handler

import X0.WebViewProvider
import X0.h_2
import ads.bridge.AdBridgeHandler
import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.tools.ui.webview.MediationAdnDetailActivity
import com.bytedance.tools.ui.webview.MediationRitDetailActivity
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity
import com.bytedance.tools.ui.webview.ToolsBaseInfoActivity
import com.google.android.gms.internal.measurement.h2_2
import loader.AdLoader
import mediation.CallbackRegistry
import mediation.MediationConfigCache
import model.AdnInfo
import model.CallbackConfig
import model.MediationMediaConfig
import model.MediationRitConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each job is called as the tools' page calls it: a message to the JS bridge, answered through the bridge. */
@RunWith(RobolectricTestRunner::class)
class TestToolsHandlersTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val bridge = AdBridgeHandler(X0.e().apply { a = WebViewProvider(WebView(context)) })
    private val host = bridge.target as h_2
    /**
     * Each call gets a fresh id (c1, c2, ...), so replies to earlier calls are not mistaken for
     * this one.
     */
    private var callId = 0

    /** The page calls func with params; gives the bridge's reply to that call. */
    private fun call(func: String, params: JSONObject? = null): String? {
        val id = "c${++callId}"
        host.invokeMethod(JSONObject().put("__msg_type", "call").put("func", func).put("__callback_id", id).put("params", params).toString())
        // Idling the main looper runs any work a handler posted there before the reply is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle()
        // single throws if no sent message, or more than one, carries the id; a reply without
        // __params yields null.
        return sent().single { it.optString("__callback_id") == id }.optJSONObject("__params")?.toString()
    }

    /**
     * host.sent is not cleared here, so this holds the replies and events from every earlier call
     * in the test.
     */
    private fun sent() = host.sent.map(::JSONObject)

    /**
     * The AppCompat theme is set before setup creates the page's views.
     */
    private fun <T : Activity> page(page: Class<T>): T =
        Robolectric.buildActivity(page).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()

    @Test
    fun listsTheAdNetworksAndOpensANetworksPage() {
        // The cache is static, so it is cleared before seeding to drop entries left by other
        // tests.
        MediationConfigCache.adnInfos.run { clear(); add(AdnInfo("pangle")); add(AdnInfo("gdt")) }
        val page = page(ToolsBaseInfoActivity::class.java)
        bridge.registerStatelessMethod("adnList", MediationInfoHandler(page, 0))
        bridge.registerStatelessMethod("adnDetail", MediationInfoHandler(page, 1))

        // The reply gives each network's adapter, sdk and manifest values: here 1/1/0 for pangle
        // and 2/1/2 for gdt.
        assertEquals(
            """{"m_adn_intros":[{"adn_name":"pangle","adapter":1,"sdk":1,"manifest":0},{"adn_name":"gdt","adapter":2,"sdk":1,"manifest":2}],"code":1,"msg":"success"}""",
            call("adnList")
        )
        // adnDetail answers by starting MediationAdnDetailActivity with the network's name as an
        // extra.
        call("adnDetail", JSONObject().put("adn_name", "gdt"))
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(MediationAdnDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("gdt", opened.getStringExtra("adn_name"))
    }

    @Test
    fun showsAMediaConfigWithItsCallbacks() {
        // These fields come back in the reply under snake_case keys.
        val media = MediationMediaConfig().apply { mediaId = "m1"; adnName = "gdt"; ritType = 5; subAdType = 2; originType = 1 }
        MediationConfigCache.mediationConfigs = listOf(MediationRitConfig().apply { mediationId = "g1"; ritType = 5; mediaConfigs = listOf(media) })
        // Keyed by 5, the rit type that both configs carry, so onAdShow appears in callback_list.
        CallbackRegistry.callbacks[5] = listOf(CallbackConfig("onAdShow"))
        bridge.registerStatelessMethod("mediaDetail", MediationConfigHandler(0))

        assertEquals(
            """{"detail":{"media_id":"m1","rit_type":5,"adn_name":"gdt","sub_adtype":2,"origin_type":1,"callback_list":["onAdShow"]},"code":1,"msg":"success"}""",
            call("mediaDetail", JSONObject().put("mediation_id", "g1").put("media_id", "m1"))
        )
    }

    @Test
    fun queriesARitsPangleMediaIdOrSaysWhatIsMissing() {
        val gdt = MediationMediaConfig().apply { mediaId = "m1"; adnName = "gdt"; ritType = 5 }
        val pangle = MediationMediaConfig().apply { mediaId = "m2"; adnName = "pangle"; ritType = 5 }
        // g1 has a pangle media config, g2 has only gdt, and g3 is not seeded at all.
        MediationConfigCache.mediationConfigs = listOf(
            MediationRitConfig().apply { mediationId = "g1"; ritType = 5; mediaConfigs = listOf(gdt, pangle) },
            MediationRitConfig().apply { mediationId = "g2"; ritType = 5; mediaConfigs = listOf(gdt) },
        )
        bridge.registerStatelessMethod("queryRit", MediationConfigHandler(2))

        // The reply for g1 gives the pangle config's id m2, not gdt's m1.
        assertEquals(
            """{"code":1,"msg":"success","rit_type":5,"media_id":"m2","state":0}""",
            call("queryRit", JSONObject().put("rit_id", "g1"))
        )
        // g2 and g3 both get code 10000, each with its own message.
        assertEquals("""{"code":10000,"msg":"ritType is empty"}""", call("queryRit", JSONObject().put("rit_id", "g2")))
        assertEquals("""{"code":10000,"msg":"queryConfig is null"}""", call("queryRit", JSONObject().put("rit_id", "g3")))
    }

    @Test
    fun loadsATestAdOnceAndShowsItInThePagesContainer() {
        val detail = page(MediationRitDetailActivity::class.java)
        val slot = MediationMediaConfig().apply { mediaId = "m1"; adnName = "pangle"; ritType = 1 }
        // A fresh AdLoadCallback is built for each call from the page, the bridge, the slot and a
        // new loader.
        bridge.registerStatefulMethod("loadAd") { AdLoadCallback(detail, bridge, slot, h2_2(), AdLoader()) }
        bridge.registerStatelessMethod("showAd", MediationRitActionHandler(detail, 1))

        // The message text arrives wrapped in single quotes inside the JSON string.
        assertEquals("""{"resCode":1,"msg":"'广告加载成功'"}""", call("loadAd", JSONObject().put("media_id", "m1")))
        // The reply to showAd goes unchecked; its effect is the view added to the page and
        // slot.result set to 1.
        call("showAd")

        assertEquals(1, detail.f.childCount)
        assertEquals(1, slot.result)
        // Callback events are pushed with __event_id notifyCallbackInfo, apart from the replies to
        // calls.
        val callbacks = sent().filter { it.optString("__event_id") == "notifyCallbackInfo" }.map { it.getJSONObject("__params") }
        assertEquals(listOf("onAdLoaded", "onAdShow"), callbacks.map { it.getString("callbackValue") })
        // The show event's message lists m1 twice, the network name and an ecpm of 0.
        assertEquals("广告位id:m1\n代码位id:m1\nadnName:pangle\necpm:0", callbacks[1].getString("message"))
    }

    @Test
    fun listsTheMediationRitIdsAndOpensARitsPreviewPage() {
        // These are the mediationconfig and mediationcache classes, not the model ones imported
        // above.
        val pangle = mediationconfig.MediationMediaConfig().apply { adnName = "pangle" }
        val gdt = mediationconfig.MediationMediaConfig().apply { adnName = "gdt" }
        mediationcache.MediationConfigCache.ritConfigs.run {
            clear()
            add(mediationconfig.MediationRitConfig().apply { ritId = "r1"; slotType = 5; mediaConfigs = listOf(gdt, pangle) })
            add(mediationconfig.MediationRitConfig().apply { ritId = "r2"; slotType = 1; mediaConfigs = listOf(gdt) })
        }
        val page = page(ToolsBaseInfoActivity::class.java)
        bridge.registerStatelessMethod("ritList", RitSettingsHandler(page, true))
        bridge.registerStatelessMethod("ritPreview", RitSettingsHandler(page, true, 1))

        // Only r1 of the two seeded rits appears, with slot_type 5 and is_mediation 1.
        assertEquals("""{"rit_ids":["r1"],"rit_info_map":{"r1":{"slot_type":5,"is_mediation":1}}}""", call("ritList"))
        // The handler was built with true, and that value comes back as the useMediation extra.
        call("ritPreview", JSONObject().put("rit_id", "r1"))
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(ToolsAdPreviewDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("r1", opened.getStringExtra("rit_id"))
        assertEquals(true, opened.getBooleanExtra("useMediation", false))
    }

    @Test
    fun fetchesSavesAndDeletesASubRitPreview() {
        // fetchPreview is registered as a factory and deletePreview as a single instance.
        bridge.registerStatefulMethod("fetchPreview") { AdPreviewHandler(context, 0) }
        bridge.registerStatelessMethod("deletePreview", ToolsInfoHandler(context, 0))
        // Saved configs are keyed by sub rit id and records by rit id, as the assertions below
        // read them.
        val saved = context.getSharedPreferences("tools_pre_view_config", 0)
        val records = context.getSharedPreferences("tools_pre_view_name", 0)

        val request = JSONObject().put("rit_id", "r1").put("sub_rit_id", "s1").put("sub_adtype_csj", "5").put("image_mode", "2")
        assertEquals("""{"code":1,"msg":"success"}""", call("fetchPreview", request))
        assertEquals("s1", JSONObject(saved.getString("s1", null)!!).getJSONObject("config").getString("rit_id"))
        assertEquals("s1", JSONObject(records.getString("r1", null)!!).getString("sub_rit_id"))

        // Deleting with both ids removes the entries from both files.
        assertEquals("""{"code":1,"msg":"success"}""", call("deletePreview", JSONObject().put("rit_id", "r1").put("sub_rit_id", "s1")))
        assertFalse(saved.contains("s1"))
        assertFalse(records.contains("r1"))
    }

    @Test
    fun collectsTheSdkDiagnostics() {
        bridge.registerStatelessMethod("baseInfo", ToolsInfoHandler(context, 1))

        // data[0] holds base_info and data[1] holds permission_config.
        val data = JSONObject(call("baseInfo")!!).getJSONArray("data")
        val baseInfo = data.getJSONObject(0).getJSONArray("base_info")
        assertEquals("""{"os":"android"}""", baseInfo.getJSONObject(0).toString())
        assertEquals(TTAdSdk.BRANCH, baseInfo.getJSONObject(1).getString("sdk_version"))
        val permissions = data.getJSONObject(1).getJSONArray("permission_config")
        // Permission flags come as the strings "1" and "0".
        assertEquals("1", permissions.getJSONObject(0).getString("internet"))
        assertEquals("0", permissions.getJSONObject(1).getString("read_phone_state"))
    }
}
