/*
 * Runs a config check as soon as the view model is created. A coroutine on the main dispatcher
 * tells the reporter it started and advances a simulated progress value every 50 ms toward 99,
 * while JSON is fetched over HTTP on the IO dispatcher. When the fetch ends, the ticker is
 * cancelled and the outcome goes to status. Only a parsed object also sets vConfig, shows 100 and
 * calls onDone. setProgress keeps progress and progressText in step.
 */
package app.ui.connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsania.box.MainActivity
import com.dalsania.box.MyApplication
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Asks the vest config service for this vest and channel. Status 2: the service could not be
 * reached or read; 3: it answered with config data; 4: it answered with none.
 */
class UpdateViewModel : ViewModel() {
    val progress = MutableLiveData<Int>()
    val progressText = MutableLiveData<String>()
    val status = MutableLiveData<Pair<Int, String>>()
    var vConfig: VConfig? = null
    var reporter: Reporter? = null
    private var check: Job? = null

    interface Reporter {
        fun onStart()
        fun logEvent(name: String)
        fun onDone()
    }

    class VConfig(val data: Data?) {
        class Data(val code: String?, val domain: Domain?)
        class Domain(val game: String?)
    }

    init {
        checkVUpdate(false)
    }

    fun getChannelId(): String = MyApplication.channelId

    /**
     * Starts a check; [retry] starts a new one after an earlier one, which false never does.
     */
    fun checkVUpdate(retry: Boolean) {
        // An active job blocks every call, with or without retry.
        if (check?.isActive == true || (check != null && !retry)) return
        // Not immediate: the reporter set while the screen composes gets onStart.
        check = viewModelScope.launch(Dispatchers.Main) {
            reporter?.onStart()
            setProgress(0)
            val ticker = launch {
                while (true) {
                    delay(50)
                    // The !! holds because setProgress(0) ran first on the same main thread; the
                    // cap means only a finished fetch shows 100, so 99 stays 99.
                    setProgress(minOf(progress.value!! + 1, 99))
                }
            }
            // runCatching turns a timeout, an HTTP error or bad JSON into a failed Result, so the
            // ticker below is cancelled instead of running on.
            val answer = withContext(Dispatchers.IO) { runCatching { fetch() } }
            ticker.cancel()
            val config = answer.getOrNull()
            if (config == null) {
                // An empty body, which Gson parses to null, and a thrown error both end here;
                // progress is left wherever the ticker stopped.
                status.value = Pair(2, answer.exceptionOrNull()?.toString() ?: "no answer")
                return@launch
            }
            vConfig = config
            setProgress(100)
            reporter?.onDone()
            status.value = if (config.data != null) Pair(3, "config") else Pair(4, "no config")
        }
    }

    private fun setProgress(value: Int) {
        progress.value = value
        progressText.value = "$value%"
    }

    private fun fetch(): VConfig? {
        val vestId = MainActivity.vestId.ifBlank { MyApplication.vestId }
        val query = "vestId=" + URLEncoder.encode(vestId, "UTF-8") +
                "&channelId=" + URLEncoder.encode(getChannelId(), "UTF-8")
        val connection = URL(MyApplication.vestUrl + "?" + query).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return Gson().fromJson(body, VConfig::class.java)
        } finally {
            connection.disconnect()
        }
    }
}
