package app.ui.connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gd.ymir.favd.R

@Composable
fun ProgressBar(progress: Int) {
    val fill = (progress * 300 / 100).dp
    // Outer box is 300 by 25 dp.
    Box(modifier = Modifier.width(300.dp).height(25.dp)) {
        // Background track is 300 by 13 dp, centred in the 25 dp box.
        Image(
            painter = painterResource(R.drawable.update_progress_bg),
            contentDescription = "",
            modifier = Modifier.width(300.dp).height(13.dp).align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )
        // The filled part and the seek mark follow the percentage over the 300 dp track
        // Fill width uses integer math: 50 gives 150 dp, 33 gives 99 dp and 1 gives 3 dp. The
        // fill starts 3 dp in and is 7 dp tall.
        Image(
            painter = painterResource(R.drawable.update_progress),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 3.dp)
                .width(fill).height(7.dp),
            contentScale = ContentScale.FillBounds
        )
        // The seek mark's start padding equals the fill width, so it moves with progress. It
        // is 25 dp tall with 4 dp bottom padding.
        Image(
            painter = painterResource(R.drawable.update_progress_seek),
            contentDescription = "",
            modifier = Modifier.padding(start = fill, bottom = 4.dp).height(25.dp)
                .align(Alignment.CenterStart),
            contentScale = ContentScale.FillBounds
        )
    }
}
