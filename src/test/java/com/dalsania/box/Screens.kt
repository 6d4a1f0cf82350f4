package com.dalsania.box

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URLDecoder
import java.time.Duration

/** Test helpers: run the main looper, read and click composed screens, read the script log. */
object Screens {
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done] holds, giving background threads time to answer. */
    fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(10)
            idle(50)
        }
        throw AssertionError("condition not reached")
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    fun nodes(decor: View): List<SemanticsNode> =
        roots(decor).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    fun texts(decor: View): List<String> =
        nodes(decor).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    fun click(decor: View, text: String) {
        nodes(decor).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** What the Cocos stand-in was asked to send to script, URL-decoded. */
    fun script(): List<String> = ShadowLog.getLogsForTag("CocosStub").map { URLDecoder.decode(it.msg, "UTF-8") }

    /** The JSON of each handlerPlatformMessage that went to script. */
    fun sent(): List<String> = script().filter { it.contains("handlerPlatformMessage(") }
        .map { it.substringAfter("handlerPlatformMessage(\"").removeSuffix("\")") }
}
