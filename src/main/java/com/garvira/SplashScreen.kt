package com.garvira

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.version.SplashResult

/**
 * The splash route: the logo while the check runs; an update or an error stays on screen (the view
 * model sends the graph event otherwise).
 */
@Composable
fun SplashScreen(viewModel: SplashViewModel = hiltViewModel()) {
    val result by viewModel.splashStates.collectAsState()
    val message by viewModel.messageStates.collectAsState()
    Column(
        Modifier.fillMaxSize().background(AppColors.Background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 160 by 90 dp box keeps the logo at 16:9.
        Image(painterResource(R.drawable.logo), stringResource(R.string.app_name), Modifier.size(160.dp, 90.dp))
        when (result) {
            // An update stops here with no action offered.
            SplashResult.Update -> Text(stringResource(R.string.update_required), Modifier.padding(24.dp), color = AppColors.Light, fontSize = 18.sp)
            // An empty message falls back to the connectivity text. Retry starts the version check
            // again.
            SplashResult.Error -> CustomErrorWidget(Modifier, message.ifEmpty { stringResource(R.string.error_check_internet) }, viewModel::startVersionCheck)
            else -> CircularProgressIndicator(Modifier.padding(24.dp), color = AppColors.Primary)
        }
    }
}
