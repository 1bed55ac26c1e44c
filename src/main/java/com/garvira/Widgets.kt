package com.garvira

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.yangi.yangitvsmart.R

/** The app's colours: a dark TV background, light text, and the accent of focus and action. */
object AppColors {
    /**
     * Colours are ARGB with full alpha (0xFF).
     */
    val Background = Color(0xFF101014)
    val Dark = Color(0xFF1E1E26)
    val Light = Color(0xFFF2F2F2)
    val Primary = Color(0xFFE53935)
}

/** A screen or section title. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier, so the caller's modifiers come first in
    // the chain.
    Text(text, modifier.padding(start = 20.dp, top = 16.dp, bottom = 8.dp), color = AppColors.Light, fontSize = 22.sp, fontWeight = FontWeight.Bold)
}

/** The centred spinner of a loading state. */
@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    // The box fills its parent, so the spinner is centred in the whole available area.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.Primary)
    }
}

/** An error: the message, a retry action and, where given, a way back. */
@Composable
fun CustomErrorWidget(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.error_check_internet),
    onActionPressed: () -> Unit,
    onNavigateUp: (() -> Unit)? = null,
) {
    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The message defaults to the check-internet string, read from resources during
        // composition.
        Text(message, color = AppColors.Light, fontSize = 18.sp)
        // The retry button always shows and runs onActionPressed.
        Button(onActionPressed, Modifier.padding(top = 16.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)) {
            Text(stringResource(R.string.tryAgain), color = AppColors.Light)
        }
        // The back button shows only when onNavigateUp is given; the default null hides it.
        if (onNavigateUp != null) {
            Button(onNavigateUp, Modifier.padding(top = 8.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Dark)) {
                Text(stringResource(R.string.goBack), color = AppColors.Light)
            }
        }
    }
}

/** Sizes of the menu and the catalogue's cells. */
object Dimens {
    val ITEM_WIDTH = 200.dp
    val ICON_SIZE = 24.dp
    /**
     * TEXT_SIZE is in sp, so it follows the user's font scale; the other sizes are in dp.
     */
    val TEXT_SIZE = 16.sp
    val GRID_MIN_SIZE = 130.dp
}
