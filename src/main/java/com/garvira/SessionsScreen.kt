package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.session.ActiveSession

/**
 * The sessions route: this device's session apart, then the others. Choosing one asks to end it;
 * ending this device's own session signs the device out ([onLoggedOut]).
 */
@Composable
fun SessionsScreen(navController: NavHostController, viewModel: SessionsViewModel, onLoggedOut: suspend () -> Unit) {
    val state by viewModel._sessionsState.collectAsState()
    val current by viewModel._currentSession.collectAsState()
    val others by viewModel._sessionsList.collectAsState()
    val selected by viewModel.selectedSession.collectAsState()
    val deleteState by viewModel.deleteState.collectAsState()
    val loggedOut by viewModel.loggedOut.collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed on loggedOut, so this restarts whenever the flag changes, and onLoggedOut runs only
    // once the flag is true. Because it suspends, leaving composition first cancels it.
    LaunchedEffect(loggedOut) { if (loggedOut) onLoggedOut() }
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        Column {
            SectionTitle(stringResource(R.string.sessions))
            // A reload keeps the list on screen; the spinner is only for the first load.
            when {
                // An error replaces the list. Retry runs in this screen's scope, so leaving the
                // screen stops it.
                state is ErrorMessage -> CustomErrorWidget(onActionPressed = { scope.launch { viewModel.loadSessions() } }, onNavigateUp = { navController.navigateUp() })
                // Either condition is enough. During a reload the state leaves SuccessState, but
                // current still holds the value from the last success.
                state is SuccessState<*> || current != null -> LazyColumn(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    current?.let { session ->
                        item { SessionItem(session, stringResource(R.string.currentDevice), stringResource(R.string.logout)) { viewModel.selectedSession.value = session } }
                    }
                    // The heading appears only when at least one other device exists.
                    if (others.isNotEmpty()) item { Text(stringResource(R.string.otherDevices), color = AppColors.Light, fontSize = 18.sp) }
                    items(others) { session -> SessionItem(session, null, stringResource(R.string.endSession)) { viewModel.selectedSession.value = session } }
                    (deleteState as? ErrorMessage)?.let { item { Text(it.message, color = AppColors.Primary, fontSize = 16.sp) } }
                }
                else -> LoadingBox()
            }
        }
        // Drawn last in the Box, so it sits over the list while a session is selected. Clearing
        // selectedSession removes it.
        selected?.let { session ->
            ConfirmOverlay(
                stringResource(R.string.endSessionQuestion, session.device_name ?: session.device_model ?: ""),
                onConfirm = {
                    // The dialog closes before the session is ended.
                    viewModel.selectedSession.value = null
                    viewModel.delete(session)
                },
                onDismiss = { viewModel.selectedSession.value = null },
            )
        }
    }
}

/** One session: device name and model, when it began, and the action a press starts. */
@Composable
fun SessionItem(session: ActiveSession, label: String?, action: String, onClick: () -> Unit) {
    FocusCard(onClick) {
        label?.let { Text(it, color = AppColors.Primary, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
        // listOfNotNull drops a missing part, so no stray separator appears. A null name with
        // model "X" shows just "X"; both null gives an empty line.
        Text(listOfNotNull(session.device_name, session.device_model).joinToString(" · "), color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(session.created_at, color = AppColors.Light.copy(alpha = 0.7f), fontSize = 14.sp)
        Text(action, color = AppColors.Light, fontSize = 14.sp)
    }
}

/** A pressable card of the account screens, outlined while it has the focus. */
@Composable
fun FocusCard(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Remembered so focus tracking survives recomposition. The same source feeds both the border
    // and clickable.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Order matters here. The 5dp padding leaves a gap between border and fill, and clickable
    // covers only the filled area inside that gap.
    Column(
        modifier.fillMaxWidth()
            .border(2.dp, if (focused) AppColors.Light else Color.Transparent, RoundedCornerShape(12.dp))
            .padding(5.dp)
            .background(AppColors.Dark, RoundedCornerShape(10.dp))
            .clickable(interactionSource, null, onClick = onClick)
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = content,
    )
}
