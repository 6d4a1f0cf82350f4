package util

import android.content.res.Resources

object DensityUtil {
    /**
     * Converts dp to whole pixels at the screen's density, rounding to the nearest.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
