/*
 * Re-applies immersive sticky full-screen flags whenever the system UI reports the navigation bar
 * as shown, so the bars hide again after the user reveals them.
 */
package app.attribution

import android.view.View
import com.dalsania.box.MainActivity

@Suppress("DEPRECATION")
class ImmersiveModeListener(private val activity: MainActivity) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Only the hide-navigation bit is tested, and a change to other flags alone does nothing.
        if (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }
}
