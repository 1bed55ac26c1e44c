package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse

/** A new user's name: once it is saved, the sign-in completes with the graph of the number. */
@Composable
fun SetName(viewModel: PostNameViewModel) {
    val name by viewModel.name.collectAsState()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val field = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only on first composition and the field is ready for
    // typing.
    LaunchedEffect(Unit) { field.requestFocus() }
    // Keyed on state, so each new state is checked once. The local copy lets the smart cast work,
    // which a delegated property does not allow.
    LaunchedEffect(state) {
        val saved = state
        // A success alone does not complete sign-in: only code 200 in the body does, and any other
        // code keeps the user on this screen.
        if (saved is SuccessState<*> && (saved.data as BasicResponse).code == 200) {
            EventBus.graphEvents.emit(signedInGraph(viewModel.number, context))
        }
    }
    Column(
        Modifier.fillMaxSize().background(AppColors.Background).padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.enterName), color = AppColors.Light, fontSize = 22.sp)
        OutlinedTextField(
            name, { viewModel.name.value = it }, Modifier.width(360.dp).focusRequester(field), singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = AppColors.Light, unfocusedTextColor = AppColors.Light, focusedBorderColor = AppColors.Primary),
        )
        // A null message adds no line, so the button does not shift.
        shownMessage(state)?.let { Text(it, color = AppColors.Primary, fontSize = 16.sp) }
        FocusButton(viewModel::onSave) { Text(stringResource(R.string.saveName), color = it) }
    }
}
