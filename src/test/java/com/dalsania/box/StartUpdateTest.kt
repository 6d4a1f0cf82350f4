/*
 * Launches MainActivity against VestConfigServer on a free local port, or against a URL that isn't
 * that service, and checks the start flow. It covers the loading and progress screens, saving the
 * vest config and opening AppActivity, picking the vest from a clipboard key, the reconnect
 * dialog, and attribution forwarding. MainActivity.vestId and MyApplication.vestUrl are shared
 * statics, so each test sets what it relies on.
 */
package com.dalsania.box

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.attribution.AttributionListener
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import vest.VestConfigServer

@RunWith(RobolectricTestRunner::class)
class StartUpdateTest {
    private var server: HttpServer? = null
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * vestId outlives a test, so clearing it stops a clipboard key read in one test from picking
     * the vest in the next.
     */
    @Before
    fun reset() {
        MainActivity.vestId = ""
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    /**
     * Port 0 lets the system pick a free port, which then goes into the URL that MainActivity
     * asks.
     */
    private fun serve() {
        server = VestConfigServer.start(0, "stubs/vest/vest-config.txt")
        MyApplication.vestUrl = "http://127.0.0.1:${server!!.address.port}${VestConfigServer.PATH}"
    }

    private fun prefs() = app.getSharedPreferences("ARCADE_PREFERENCES", Context.MODE_PRIVATE)

    /**
     * The clip is set before setup(), so it is already on the clipboard when MainActivity starts
     * and reads it.
     */
    private fun launch(clip: String? = null): ActivityController<MainActivity> {
        clip?.let {
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("", it))
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Robolectric's nextStartedActivity takes the intent off the queue, so a later call sees only
     * activities started after this one.
     */
    private fun startedGame(activity: MainActivity): Boolean =
        shadowOf(activity).nextStartedActivity?.component?.className == AppActivity::class.java.name

    @Test
    fun launcherShowsLoadingScreenThenUpdateScreen() {
        val activity = launch().get()
        val decor = activity.window.decorView
        // the loading route: the game background alone, no progress yet
        assertTrue(Screens.nodes(decor).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") })
        assertTrue(Screens.texts(decor).isEmpty())
        Screens.idle(100)
        // After 100 ms of looper time a progress text ending in % has appeared, and the assertion
        // message lists the texts if it fails.
        assertTrue(Screens.texts(decor).toString(), Screens.texts(decor).any { it.endsWith("%") })
    }

    @Test
    fun knownVestSavesConfigAndStartsGame() {
        serve()
        val activity = launch().get()
        Screens.waitUntil { activity.isFinishing }
        assertTrue(startedGame(activity))
        // a recomposition while the status holds starts no second game
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        screen.dispatchConfigurationChanged(Configuration(activity.resources.configuration).apply { fontScale = 2f })
        Screens.idle(100)
        // Null, because startedGame already took the first intent, so any intent left here would
        // be a second start.
        assertNull(shadowOf(activity).nextStartedActivity)
        // For channel 1 the stub service answers code VC1001, and both the code and the channel
        // are kept in ARCADE_PREFERENCES.
        assertEquals("VC1001", prefs().getString("v_getConfig_data_code", null))
        assertEquals("1", prefs().getString("channel_id", null))
        // the next start goes straight to the game
        val again = launch().get()
        // With the code saved, setup() alone leaves the new activity finishing with AppActivity
        // started, without asking the service.
        assertTrue(again.isFinishing && startedGame(again))
    }

    @Test
    fun clipboardKeyPicksVestAndUnknownVestStartsGameWithoutSaving() {
        // This URL is not the stub service, so the first launch only shows that a clip whose key
        // isn't favd leaves vestId empty.
        MyApplication.vestUrl = "http://127.0.0.1:9/api/vest/config"
        launch("other&1001")
        Screens.idle(100)
        assertEquals("", MainActivity.vestId)
        serve()
        // The key favd&9999 sets vestId to 9999, which isn't in the data file, so the service
        // answers null data. The game still starts, but no channel is stored.
        val activity = launch("favd&9999").get()
        Screens.waitUntil { activity.isFinishing }
        assertEquals("9999", MainActivity.vestId)
        assertTrue(startedGame(activity))
        assertNull(prefs().getString("channel_id", null))
    }

    @Test
    fun serviceDownShowsDialogInChannelLanguageAndReconnectGoesOn() {
        MyApplication.channelId = "32"
        MyApplication.vestUrl = "http://127.0.0.1:9/api/vest/config"
        val activity = launch().get()
        Screens.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Screens.texts(dialog).containsAll(listOf("Desconectado, tente atualizar de novo?", "Reconecte")))
        serve()
        // serve() has replaced vestUrl, so the retry from Reconecte reaches the stub service and
        // gets code VC1032 for channel 32.
        Screens.click(dialog, "Reconecte")
        Screens.waitUntil { activity.isFinishing }
        assertTrue(startedGame(activity))
        assertEquals("VC1032", prefs().getString("v_getConfig_data_code", null))
    }

    @Test
    fun attributionIsStoredAndForwarded() {
        val got = mutableListOf<String>()
        MyApplication.conversionListener = object : MyApplication.ConversionListener {
            override fun onConversionDataSuccess(afStatus: String, afMediaSource: String) {
                got += "$afStatus/$afMediaSource"
            }

            override fun onConversionDataFail(msg: String) {
                got += msg
            }
        }
        val listener = AttributionListener()
        listener.onConversionDataSuccess(mapOf("af_status" to "Non-organic", "media_source" to "ads"))
        // With no media_source given, the second success still reports ads, the source from the
        // call before.
        listener.onConversionDataSuccess(mapOf("af_status" to "Organic"))
        listener.onConversionDataFail("timeout")
        assertEquals(listOf("Non-organic/ads", "Organic/ads", "timeout"), got)
        assertEquals("timeout", MyApplication.conversionFailMsg)
    }
}
