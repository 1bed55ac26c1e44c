package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.OtpData

/**
 * At the session limit: the phone's sessions; the chosen one is ended with the typed code, and the
 * sign-in then completes as from the code screen.
 */
@Composable
fun DeleteSessionsScreen(navController: NavHostController, viewModel: DeleteSessionViewModel) {
    val sessions by viewModel.sessions.collectAsState()
    val selected by viewModel.mutableSelected.collectAsState()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val first = remember { FocusRequester() }
    // requestFocus throws while no node holds the requester, as with an empty session list.
    // runCatching swallows that.
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
    // Keyed on state, so this runs for every new result. Only a SessionSuccess completes the
    // sign-in.
    LaunchedEffect(state) {
        val data = ((state as? SuccessState<*>)?.data as? CheckOtpResponse)?.data
        if (data is OtpData.SessionSuccess) {
            // Resetting to Idle first restarts this effect with a state that does nothing, so the
            // sign-in completes only once.
            viewModel.state.value = IdleState
            completeSignIn(data, viewModel.number, navController, context)
        }
    }
    Column(Modifier.fillMaxSize().background(AppColors.Background).padding(48.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        SectionTitle(stringResource(R.string.tooManySessions))
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            items(sessions) { session ->
                val rowModifier = if (session == sessions.first()) Modifier.focusRequester(first) else Modifier
                FocusButton({ viewModel.onSelect(session) }, rowModifier.fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        // The selected session is shown bold. Equality, not identity, decides
                        // which one that is.
                        Text(session.name.orEmpty(), color = it, fontSize = 18.sp, fontWeight = if (session == selected) FontWeight.Bold else FontWeight.Normal)
                        Text("${session.device_model.orEmpty()}  ${session.created_at.orEmpty()}", color = it, fontSize = 14.sp)
                    }
                }
            }
        }
        // shownMessage picks which states show text; a null result shows nothing.
        shownMessage(state)?.let { Text(it, color = AppColors.Primary, fontSize = 16.sp) }
        FocusButton(viewModel::onConfirm) { Text(stringResource(R.string.endSession), color = it) }
    }
}
