/*
 * Draws the update screen: a cropped full-screen background with progress text and a progress bar
 * stacked at the bottom, driven by three LiveData values of the view model observed as Compose
 * state. The first value of the status pair picks what else happens: 4 reports completion, 3 saves
 * config values to preferences and reports an error, 2 shows a reconnect dialog. Dialog strings
 * default to English and are swapped by channel id. Each composition also installs a Reporter on
 * the view model that logs AppsFlyer events for update start and success when the dev key resource
 * is set.
 */
package app.ui.connect

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.EventLogListener
import com.appsflyer.AppsFlyerLib
import gd.ymir.favd.R

@Composable
fun ConnectionScreen(
    viewModel: UpdateViewModel = viewModel(),
    callback: UpdateCallback? = null
) {
    // observeAsState yields null until each LiveData first emits, which is why the text and bar
    // below have fallbacks.
    val progressText = viewModel.progressText.observeAsState()
    val progress = viewModel.progress.observeAsState()
    val status = viewModel.status.observeAsState()

    val bg = painterResource(id = R.drawable.game_bg)

    Image(
        painter = bg,
        contentDescription = "",
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentScale = ContentScale.Crop
    )
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .fillMaxHeight(fraction = 1f)
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows "0%" until progressText has a value.
        Text(
            text = progressText.value ?: "0%",
            modifier = Modifier.padding(bottom = 5.dp),
            color = Color.White
        )
        // The bar is left out entirely while progress is null.
        progress.value?.let { ProgressBar(it) }
    }

    // English defaults, replaced below for some channel ids.
    var disconnectedText = "Disconnected, try update again?"
    var reconnectText = "Reconnect"

    // Any channel id not listed keeps the English strings.
    when (viewModel.getChannelId()) {
        "28", "29", "41" -> {
            disconnectedText = "Jaringan  terputus, coba sambungkan kembali?"
            reconnectText = "Menghubungkan kembali"
        }

        "30", "33", "38", "42", "330000" -> {
            disconnectedText = "Mạng bị ngắt kết nối. Bạn có muốn cập nhật lại không?"
            reconnectText = "kết nối lại"
        }

        "32" -> {
            disconnectedText = "Desconectado, tente atualizar de novo?"
            reconnectText = "Reconecte"
        }
    }

    val context = LocalContext.current

    // Codes other than 4, 3 and 2, or a null status, show only the progress UI. The callbacks and
    // the preference write run once for each status, not again on a recomposition.
    when (status.value?.first) {
        4 -> {
            // The game address is normalized here but not passed on.
            var game = viewModel.vConfig?.data?.domain?.game
            if (!game.isNullOrBlank() && !game.startsWith("https://")) {
                game = "https://$game"
            }
            // No effect is launched when callback is null, so completion then goes unreported.
            if (callback != null) {
                LaunchedEffect(status.value) {
                    callback.onComplete()
                }
            }
        }

        3 -> {
            // Preferences are written before onError is called, so they are in place when it runs;
            // without config data only onError runs.
            LaunchedEffect(status.value) {
                val model = viewModel.vConfig?.data
                if (model != null) {
                    context.getSharedPreferences("ARCADE_PREFERENCES", Context.MODE_PRIVATE)
                        .edit {
                            putString("v_getConfig_data_code", model.code)
                            putString("channel_id", viewModel.getChannelId())
                        }
                }
                callback?.onError(viewModel.getChannelId())
            }
        }

        2 -> {
            // onDismissRequest does nothing, so the dialog stays up until status leaves 2, and the
            // reconnect button is its only action.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {},
                dismissButton = {
                    Button(onClick = EnableOnClick(viewModel)) {
                        Text(reconnectText)
                    }
                },
                title = {
                    Text(text = "Trash")
                },
                text = {
                    Text(disconnectedText)
                }
            )
        }
    }

    // Start of the update, used for the reported update time.
    val startTime = remember { mutableStateOf(System.currentTimeMillis()) }

    // The reporter is replaced on each recomposition. startTime is kept by remember, so it still
    // holds the time of the first composition.
    viewModel.reporter = object : UpdateViewModel.Reporter {
        // The start event is logged only when the af_dev_key string resource is non-blank.
        override fun onStart() {
            val af_dev_key = context.getString(R.string.af_dev_key)
            if (af_dev_key.isNotBlank()) {
                AppsFlyerLib.getInstance()
                    .logEvent(context, "Dummy_Trigger_Update", null, EventLogListener())
            }
        }

        override fun logEvent(name: String) {
        }

        override fun onDone() {
            // Elapsed time in tenths of a second, by integer division: 12,345 ms since the first
            // composition gives 123.
            val times = (System.currentTimeMillis() - startTime.value) / 100
            val event = hashMapOf<String, Any>()
            event["updateTime"] = times
            val af_dev_key = context.getString(R.string.af_dev_key)
            // Same non-blank key check as onStart; with a blank key the computed time is
            // discarded.
            if (af_dev_key.isNotBlank()) {
                AppsFlyerLib.getInstance()
                    .logEvent(context, "Dummy_Update_Success", event, EventLogListener())
            }
        }
    }

}
