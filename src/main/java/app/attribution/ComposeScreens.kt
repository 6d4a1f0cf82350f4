/*
 * Sets up a two-route Compose navigation that starts on "loading", which shows a full-screen
 * cropped background. It switches to the "update" route, showing ConnectionScreen, once
 * countLiveData holds 1. The loading route takes its content from ComposeLambdas, and the update
 * route passes callback through to ConnectionScreen.
 */
package app.attribution

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.MutableLiveData
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.connect.ConnectionScreen
import app.ui.connect.UpdateCallback

@Composable
fun GameBackground() {
    Image(
        painter = painterResource(gd.ymir.favd.R.drawable.game_bg),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun UpdateNavHost(
    countLiveData: MutableLiveData<Int> = MutableLiveData<Int>(0),
    callback: UpdateCallback? = null
) {
    val navController = rememberNavController()
    NavHost(navController, "loading") {
        composable("loading", content = ComposeLambdas.loadingLambda)
        composable("update") {
            ConnectionScreen(
                callback = callback
            )
        }
    }
    // With the default value of 0 nothing moves. At 1 it navigates and pops "loading" inclusively,
    // so going back does not return to it.
    val count = countLiveData.observeAsState().value
    if (count == 1)
        navController.navigate("update") { popUpTo("loading") { inclusive = true } }
}
