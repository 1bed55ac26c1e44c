package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.domain.entities.profile.Profile

/** The profile route: the user's profile beside the menu of the account screens. */
@Composable
fun ProfileScreen(navController: NavHostController, viewModel: ProfileViewModel) {
    val state by viewModel.profileState.collectAsState()
    // Each entry is icon, title and route. The first entry's title is also the initial value of
    // selectedKey.
    val entries = listOf(
        Triple(R.drawable.ic_sessions, stringResource(R.string.sessions), "SessionsScreen"),
        Triple(R.drawable.ic_subscriptions, stringResource(R.string.activeSubscriptions), "ActiveSubscriptionsScreen"),
        Triple(R.drawable.ic_fill_balance, stringResource(R.string.fillBalance), "FillBalance"),
        Triple(R.drawable.ic_payment_history, stringResource(R.string.paymentHistory), "PaymentHistoryScreen"),
    )
    // The last pressed entry takes the focus again when the user comes back.
    val selectedKey = rememberSaveable { mutableStateOf(entries.first().second) }
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        SectionTitle(stringResource(R.string.profile))
        // Only a success shows the card and the menu. Idle and any other state fall through to the
        // loading box.
        when (val profile = state) {
            is SuccessState<*> -> Row(Modifier.padding(20.dp), Arrangement.spacedBy(40.dp)) {
                // The cast holds because profileState is typed to ProfileResponse, so every
                // success carries one.
                profileContent(Modifier.weight(1f), (profile.data as ProfileResponse).data)
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((icon, title, route) in entries) {
                        MenuItem(icon = icon, title = title, selectedKey = selectedKey.value) {
                            selectedKey.value = it
                            // Each route string must match a destination name in the graph
                            // exactly, or navigate fails.
                            navController.navigate(route)
                        }
                    }
                }
            }
            is ErrorMessage -> CustomErrorWidget(onActionPressed = viewModel::loadData)
            else -> LoadingBox()
        }
    }
}

/** The profile card: photo, name, phone, account id, balance and tariff. */
@Composable
fun profileContent(modifier: Modifier, profile: Profile) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        NetworkImage(Modifier.size(100.dp).clip(CircleShape), profile.photo)
        Spacer(Modifier.height(16.dp))
        // A missing name shows as empty text rather than as "null".
        Text(profile.name ?: "", color = AppColors.Light, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // The login is shown after a plus sign with no further formatting.
        Text("+" + profile.login, color = AppColors.Light.copy(alpha = 0.7f), fontSize = 16.sp)
        Text(stringResource(R.string.accountId, profile.id), color = AppColors.Light.copy(alpha = 0.7f), fontSize = 16.sp)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.balance, profile.balance), color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.tariff, profile.tariff), color = AppColors.Light, fontSize = 16.sp)
        // The expiry line is left out entirely when expire_tariff is null.
        profile.expire_tariff?.let { Text(stringResource(R.string.expireTariff, it), color = AppColors.Light.copy(alpha = 0.7f), fontSize = 14.sp) }
    }
}
