/*
 * Checks under Robolectric, with an AppActivity built in setup, how download and unzip events
 * become JSON messages for script, read back in order from Screens.sent(). Each test fills the
 * DownloadHost's task map or bridges, drives the code, and compares exact strings, so the JSON
 * field order matters.
 */
package app.attribution

import app.download.DownloadTaskInfo
import app.download.FileCommand
import app.task.DispatchRunnable
import com.dalsania.box.AppActivity
import com.dalsania.box.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val host = DownloadHost()

    @Before
    fun start() {
        Robolectric.buildActivity(AppActivity::class.java).setup()
    }

    @Test
    fun taskEventsGoToScriptForKnownTasks() {
        host.tasks["t1"] = DownloadTaskInfo().apply {
            mClass = "DownloadTask"
            function = "taskListener"
            args = DownloadTaskInfo.DownloadArgs().apply { id = "t1" }
        }
        val dispatcher = DownloadEventDispatcher(host)
        // With taskBridge still null, completing a known task throws NullPointerException, and the
        // expected list shows that nothing was sent.
        assertTrue(runCatching { dispatcher.onComplete("t1") }.exceptionOrNull() is NullPointerException)
        host.taskBridge = DownloadHost.UnzipListener()
        dispatcher.onProgress(50, "t1")
        dispatcher.onStopped("t1")
        dispatcher.onComplete("t1")
        dispatcher.onFailed("t1")
        // An id absent from host.tasks sends nothing; only the four t1 events are expected.
        dispatcher.onComplete("unknown")
        val head = "{\"args\":{\"state\":"
        val tail = ",\"function\":\"taskListener\",\"class\":\"DownloadTask\"}"
        // State 3 carries the downloaded size and stopped is 5; complete and failed are both 4,
        // told apart by status 200 versus 0.
        assertEquals(listOf(
            "$head" + "3,\"id\":\"t1\",\"status\":0,\"downloadedSize\":50}$tail",
            "$head" + "5,\"id\":\"t1\",\"status\":0,\"downloadedSize\":0}$tail",
            "$head" + "4,\"id\":\"t1\",\"status\":200,\"downloadedSize\":0}$tail",
            "$head" + "4,\"id\":\"t1\",\"status\":0,\"downloadedSize\":0}$tail"), Screens.sent())
    }

    @Test
    fun fileEventsGoToScriptOnlyWithEventBridge() {
        val adapter = DownloadListenerAdapter(host)
        // No message is expected for this call, made before eventBridge is set.
        adapter.onDownloadComplete("https://cdn/a.zip", "a.zip")
        host.eventBridge = DownloadHost.UnzipListener()
        adapter.onDownloadComplete("https://cdn/a.zip", "a.zip")
        adapter.onDownloadFailed("https://cdn/b.zip", "b.zip")
        // Both file events use state 4, with status 200 or 0, and neither carries the url or file
        // name.
        assertEquals(listOf(
            "{\"args\":{\"state\":4,\"status\":200},\"function\":\"eventListener\",\"class\":\"DownloadFile\"}",
            "{\"args\":{\"state\":4,\"status\":0},\"function\":\"eventListener\",\"class\":\"DownloadFile\"}"), Screens.sent())
    }

    /**
     * Runs a DispatchRunnable with code 2 on a FileCommand naming the id, archive and target; a
     * null file gives a null path.
     */
    private fun unzip(id: String, archive: File?, target: File?) = DispatchRunnable(2, FileCommand().apply {
        args = FileCommand.FileArgs().apply {
            this.id = id
            fileName = archive?.path
            targetPath = target?.path
        }
    }, DownloadHost.UnzipListener()).run()

    @Test
    fun decompressExtractsAndReportsToScript() {
        val archive = dir.newFile("game.zip")
        // A directory entry plus files in a nested folder make extraction create parent folders as
        // it goes.
        ZipOutputStream(archive.outputStream()).use { zip ->
            for ((name, text) in listOf("assets/" to null, "assets/main.js" to "main()", "assets/img/a.txt" to "a")) {
                zip.putNextEntry(ZipEntry(name))
                text?.let { zip.write(it.toByteArray()) }
                zip.closeEntry()
            }
        }
        val target = File(dir.root, "out")
        unzip("z1", archive, target)
        assertEquals("main()", File(target, "assets/main.js").readText())
        assertEquals("a", File(target, "assets/img/a.txt").readText())

        // A file that is not a zip reports fail for z2; a null target throws NullPointerException
        // and reports nothing for z3.
        unzip("z2", dir.newFile("broken.zip").apply { writeText("not a zip") }, target)
        assertTrue(runCatching { unzip("z3", archive, null) }.exceptionOrNull() is NullPointerException)
        assertEquals(listOf(
            "{\"args\":{\"id\":\"z1\",\"status\":\"success\"},\"function\":\"decompress\",\"class\":\"Zip\"}",
            "{\"args\":{\"id\":\"z2\",\"status\":\"fail\"},\"function\":\"decompress\",\"class\":\"Zip\"}"), Screens.sent())
    }
}
