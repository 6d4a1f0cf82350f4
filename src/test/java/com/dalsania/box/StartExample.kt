package com.dalsania.box

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import vest.VestConfigServer
import java.io.File
import java.time.Duration

/**
 * The README's start command: the host's part only. Starts the vest config service replacement
 * on vest_url's port, launches MainActivity, follows each activity it starts, and prints what
 * each screen shows and what went to script, with a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    private var shot = 0

    private fun show(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screen-${++shot}-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName} ($name, ${bitmap.width}x${bitmap.height}): ${Screens.texts(decor)} -> $file")
    }

    @Test
    fun run() {
        val server = VestConfigServer.start(8090, "stubs/vest/vest-config.txt")
        try {
            // frames wait for the clock and come each millisecond, so the loading route is laid out
            // and drawn before the clipboard check (16 ms after start) moves on to the update route
            val frame = ShadowChoreographer.getFrameDelay()
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            while (Screens.nodes(main.window.decorView).none { it.config.contains(SemanticsProperties.ContentDescription) }) {
                Screens.idle(1)
            }
            show(main, "loading")
            ShadowChoreographer.setFrameDelay(frame)
            ShadowChoreographer.setPaused(false)
            Screens.waitUntil { Screens.texts(main.window.decorView).isNotEmpty() }
            show(main, "update")
            Screens.waitUntil { main.isFinishing }
            val next = shadowOf(main).nextStartedActivity
            val game = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            Screens.idle(100)
            show(game, "game")
            println("== went to script:")
            ShadowLog.getLogsForTag("CocosStub").forEach { println("   " + it.msg) }
        } finally {
            server.stop(0)
        }
    }
}
