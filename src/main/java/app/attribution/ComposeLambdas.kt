/*
 * Holds two composable lambdas: one ignores its navigation entry and draws GameBackground, the
 * other calls JsbInterface.
 */
package app.attribution

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cocos.game.JsbInterface

object ComposeLambdas {
    val loadingLambda: @Composable (NavBackStackEntry) -> Unit = { _ -> GameBackground() }
    val gameLambda: @Composable () -> Unit = { JsbInterface() }
}
