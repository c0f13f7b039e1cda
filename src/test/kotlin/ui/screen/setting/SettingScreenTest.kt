/*
 * Runs SettingActivity, sometimes alongside MainActivity, with frames paused so the theme menu's
 * popup lets idle() end. The theme test picks a mode and checks the status-bar appearance of both
 * activities. It then checks that a new settings screen still shows that mode. The rows test
 * checks the intent each row starts, reading the started intents in turn. The back test taps the
 * one untitled clickable node and expects the activity to finish.
 */
package ui.screen.setting

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.WindowCompat
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppTest
import testing.click
import testing.idle
import testing.nodes
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingScreenTest : AppTest() {

    /**
     * Frames come one frame-time apart: by default Robolectric answers each frame request at once,
     * and the theme menu's popup, which asks for a frame on every frame, then never lets idle() end.
     */
    @Before
    fun framesTakeTime() = pauseFrames()

    /**
     * When the light-status-bars flag is true the theme is light; reading it from both activities
     * shows whether a mode change reaches every open screen.
     */
    private fun Activity.lightBars() =
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars

    /** The intent the last tap started. */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theThemeModeIsKeptAndRecoloursEveryScreen() {
        val main = launch(MainActivity::class.java)
        // MainActivity stays alive while the setting changes, so its window can be checked
        // afterwards.
        val settings = launch(SettingActivity::class.java)
        assertTrue(main.lightBars())

        // The menu row shows the current mode, so clicking that text opens the menu; click()
        // matches by contains and needs a clickable node.
        settings.click("System")
        settings.click("Dark")
        // The menu closes and the row shows the new mode only after the choice is applied.
        waitUntil { "Dark" in settings.texts() }
        assertFalse(main.lightBars())
        assertFalse(settings.lightBars())

        settings.finish()
        // A newly launched screen showing the mode means it was stored, not just held by the
        // finished instance.
        assertTrue("Dark" in launch(SettingActivity::class.java).texts())
    }

    @Test
    fun theRowsOpenTheirAddresses() {
        val settings = launch(SettingActivity::class.java)
        assertTrue("1.0 build 1" in settings.texts())

        settings.click("问题反馈")
        // started() consumes each intent, so every following assertion reads the intent of the tap
        // just before it.
        started().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:feedback@mail.example", it.dataString)
        }
        settings.click("备案号")
        assertEquals("http://beian.miit.gov.cn/", started().dataString)
        settings.click("隐私协议")
        assertEquals("https://app.example/wallpaper/privacy", started().dataString)
        settings.click("用户协议")
        assertEquals("https://app.example/wallpaper/usage", started().dataString)
    }

    @Test
    fun backClosesTheScreen() {
        val settings = launch(SettingActivity::class.java)
        // The back button is the one tappable node without a text.
        settings.nodes().single {
            // single() fails if the screen gains another untitled clickable node.
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null
        }.config[SemanticsActions.OnClick].action!!()
        // Idling lets the click's finish() take effect before isFinishing is read.
        idle()
        assertTrue(settings.isFinishing)
    }
}
