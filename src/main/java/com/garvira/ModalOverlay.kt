package com.garvira

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.yangi.yangitvsmart.R

/**
 * A dialog drawn over the screen in the same window: it keeps the remote's focus inside and Back
 * dismisses it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ModalOverlay(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // While the overlay is composed, Back calls onDismiss ahead of handlers composed earlier,
    // because the most recently added enabled callback receives Back first.
    BackHandler(onBack = onDismiss)
    // Every exit from the focus group is cancelled, so D-pad moves never leave the overlay for the
    // dimmed screen below. The full-size box covers that screen entirely.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f))
            .focusProperties { exit = { FocusRequester.Cancel } }.focusGroup(),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** A yes/no question; yes has the focus first. */
@Composable
fun ConfirmOverlay(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Remembered so the requester attached to the yes button stays the same object across
    // recompositions.
    val focus = remember { FocusRequester() }
    ModalOverlay(onDismiss) {
        Column(
            Modifier.widthIn(max = 520.dp).background(AppColors.Dark, RoundedCornerShape(20.dp))
                .border(2.dp, AppColors.Primary, RoundedCornerShape(20.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Text(text, color = AppColors.Light, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onConfirm, Modifier.focusRequester(focus), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)) {
                    Text(stringResource(R.string.yes), color = AppColors.Light)
                }
                Button(onDismiss, colors = ButtonDefaults.buttonColors(containerColor = AppColors.Background)) {
                    Text(stringResource(R.string.no), color = AppColors.Light)
                }
            }
        }
    }
    // Runs once, after the first composition has attached the requester to the yes button.
    // Requesting focus earlier would find no attached node.
    LaunchedEffect(Unit) { focus.requestFocus() }
}
