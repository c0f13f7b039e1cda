package app.startup

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.noncurious.wallpaper.android.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppTest
import testing.click
import testing.idle
import testing.texts
import testing.waitUntil
import testing.windowRoots

/**
 * The start (README): runs the app under Robolectric against the backend stand-in, as a user
 * starts it: prints the texts on the screen and writes a picture of it under target/, first with
 * the consent dialog, then, once it is accepted, on the Recommend tab. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        // The native graphics runtime looks up its JNI classes on its first image decode; made on one
        // of coil's threads, that lookup can fail and abort the JVM (a known coil 3 / Robolectric
        // flake). One decode here, on the main thread, before any image loads, makes it here.
        BitmapFactory.decodeFile("stubs/backend/images/forest.png")
        val activity = launch(MainActivity::class.java)
        show(activity, "start-consent")
        activity.click("同意并继续")
        waitUntil { activity.texts().size > 8 }
        // The images load on other threads; let them arrive.
        repeat(100) { idle(); Thread.sleep(30) }
        show(activity, "start")
    }

    private fun show(activity: Activity, name: String) {
        println("Screen $name: " + activity.texts().joinToString(" | "))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // A dialog is a window of its own, drawn centred over the activity.
        windowRoots().filter { it !== view && it.isAttachedToWindow }.forEach {
            canvas.save()
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/$name.png")
    }
}
