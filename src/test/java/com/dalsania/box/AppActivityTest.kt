/*
 * Drives AppActivity under Robolectric, with script calls coming in through the stub JsbBridge and
 * answers read from the stub's CocosStub log. It checks that each lifecycle step is forwarded to
 * SDKWrapper, that the back key goes to script instead of closing the activity, and that start-up
 * fails when the channel id is empty.
 */
package com.dalsania.box

import com.cocos.lib.JsbBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {
    /**
     * The stub SDKWrapper logs one entry per call under this tag, so the list gives the calls in
     * the order they were made.
     */
    private fun sdkCalls() = ShadowLog.getLogsForTag("SDKWrapper").map { it.msg }

    @Test
    fun scriptAsksForClassPathsAndLifecycleReachesSdk() {
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        assertEquals(controller.get(), AppActivity.instance)
        // showAd gets no sendToScript answer, since the filtered list below holds only the class
        // path reply.
        JsbBridge.fromScript("showAd", "")
        JsbBridge.fromScript("getNativeReflectionClassPath", "")
        assertEquals(
            listOf("sendToScript getNativeReflectionClassPath {\"class\":\"NativeReflection\",\"function\":\"getNativeReflectionClassPath\"," +
                "\"args\":{\"class1\":\"com\\/cocos\\/game\\/JsbInterface\",\"class2\":\"com\\/cocos\\/game\\/SDKLog\"}}"),
            Screens.script().filter { it.startsWith("sendToScript") })
        controller.pause().stop().destroy()
        // setup() runs create, start and resume, so these six entries are the whole forwarded
        // lifecycle.
        assertEquals(listOf("init", "onStart", "onResume", "onPause", "onStop", "onDestroy"), sdkCalls())
    }

    @Test
    fun backKeyGoesToScript() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // 4 is KeyEvent.KEYCODE_BACK, and true means the activity consumed the key.
        assertTrue(activity.onKeyDown(4, null))
        assertEquals(listOf("evalString handlerPlatformMessage(\"{\"class\":\"Device\",\"function\":\"backIcon\",\"args\":\"\"}\")"),
            Screens.script())
        assertTrue(sdkCalls().contains("onBackPressed"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun emptyChannelStopsStartUp() {
        MyApplication.channelId = ""
        val error = runCatching { Robolectric.buildActivity(AppActivity::class.java).setup() }.exceptionOrNull()
        assertEquals("channel id is empty", error?.message)
    }
}
