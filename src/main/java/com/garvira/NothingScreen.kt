package com.garvira

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.yangi.yangitvsmart.R

/** The NothingGraph's one route, for a device the device check refuses: the logo and nothing else. */
@Composable
fun NothingScreen() {
    // A fixed 160 by 90 dp keeps the logo at 16:9 on any screen. The app name is its content
    // description.
    Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
        // The screen has nothing to click or focus, so the remote has nothing to act on.
        Image(painterResource(R.drawable.logo), stringResource(R.string.app_name), Modifier.size(160.dp, 90.dp))
    }
}
