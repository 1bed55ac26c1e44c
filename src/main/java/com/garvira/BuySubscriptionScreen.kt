package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.data.models.subscriptions.SubscriptionsResponse
import uz.yangi.yangitvsmart.domain.entities.subscriptions.Subscription

/**
 * The subscription shop route: the balance and the subscriptions on sale; choosing one asks to
 * pay it from the balance, and the backend's answer (bought, or a short balance) is shown.
 */
@Composable
fun BuySubscriptionScreen(navController: NavHostController, viewModel: SubscriptionsViewModel) {
    val state by viewModel.state.collectAsState()
    val profile by viewModel.profileState.collectAsState()
    val buyState by viewModel.buyState.collectAsState()
    // chosen is kept apart from dialogVisible, so dismissing hides the overlay but keeps the last
    // choice; remember keeps both across recompositions only.
    val chosen = remember { mutableStateOf<Subscription?>(null) }
    val dialogVisible = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        Column {
            SectionTitle(stringResource(R.string.buySubscription))
            (profile as? SuccessState<*>)?.let {
                // The balance shows only once the profile load has succeeded; while loading or on
                // error nothing is drawn.
                Text(stringResource(R.string.balance, (it.data as ProfileResponse).data.balance), Modifier.padding(horizontal = 20.dp), color = AppColors.Light, fontSize = 18.sp)
            }
            // The backend's answer: bought (200) or refused (a short balance gives 402).
            when (val bought = buyState) {
                is SuccessState<*> -> (bought.data as BasicResponse).let {
                    // Code 200 is shown in the light colour; any other code uses the primary
                    // colour, as errors do.
                    Text(it.message, Modifier.padding(20.dp), color = if (it.code == 200) AppColors.Light else AppColors.Primary, fontSize = 16.sp)
                }
                is ErrorMessage -> Text(bought.message, Modifier.padding(20.dp), color = AppColors.Primary, fontSize = 16.sp)
                else -> {}
            }
            when (val s = state) {
                is SuccessState<*> -> LazyColumn(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    items((s.data as SubscriptionsResponse).data) { subscription ->
                        FocusCard({
                            // Choosing a card only opens the confirmation; nothing is bought until
                            // confirm.
                            chosen.value = subscription
                            dialogVisible.value = true
                        }) {
                            Text(subscription.name, color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text(subscription.description, color = AppColors.Light.copy(alpha = 0.7f), fontSize = 14.sp)
                            Text(stringResource(R.string.subscriptionCost, subscription.cost), color = AppColors.Light, fontSize = 16.sp)
                        }
                    }
                }
                is ErrorMessage -> CustomErrorWidget(onActionPressed = viewModel::loadData, onNavigateUp = { navController.navigateUp() })
                else -> LoadingBox()
            }
        }
        // Read into a local so the null check holds inside the overlay's lambdas.
        val subscription = chosen.value
        // The overlay needs both a choice and the flag; confirm clears the flag first, so it
        // closes before the purchase answer arrives.
        if (dialogVisible.value && subscription != null) {
            ConfirmOverlay(
                stringResource(R.string.buySubscriptionQuestion, subscription.name, subscription.cost),
                onConfirm = {
                    dialogVisible.value = false
                    viewModel.buy(subscription)
                },
                onDismiss = { dialogVisible.value = false },
            )
        }
    }
}
