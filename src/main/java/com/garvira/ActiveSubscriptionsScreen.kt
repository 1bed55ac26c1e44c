package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.active_subscriptions.ActiveSubscriptionsResponse
import uz.yangi.yangitvsmart.domain.entities.active_subscriptions.ActiveSubscription

/** The active subscriptions route: each live subscription and its end date; buying leads to the shop. */
@Composable
fun ActiveSubscriptionsScreen(navController: NavHostController, viewModel: ActiveSubscriptionsViewModel) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        SectionTitle(stringResource(R.string.activeSubscriptions))
        when (val s = state) {
            is SuccessState<*> -> Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The cast assumes the success payload is an ActiveSubscriptionsResponse; any
                // other type throws ClassCastException here.
                val list = (s.data as ActiveSubscriptionsResponse).data
                // On an empty list the message sits above an empty LazyColumn, and the buy button
                // below still shows, so a first subscription can be bought from here.
                if (list.isEmpty()) Text(stringResource(R.string.noActiveSubscriptions), color = AppColors.Light, fontSize = 18.sp)
                LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each row gets a bare Modifier; the item adds its own full width, background
                    // and padding.
                    items(list) { subscriptionItem(Modifier, it) }
                }
                // The route name must match the one registered for the shop, or navigate throws
                // IllegalArgumentException.
                Button({ navController.navigate("BuySubscription") }, colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)) {
                    Text(stringResource(R.string.buySubscription), color = AppColors.Light)
                }
            }
            is ErrorMessage -> CustomErrorWidget(onActionPressed = { scope.launch { viewModel.loadSubscriptions() } }, onNavigateUp = { navController.navigateUp() })
            else -> LoadingBox()
        }
    }
}

/** One active subscription: its name and the day it ends. */
@Composable
fun subscriptionItem(modifier: Modifier, subscription: ActiveSubscription) {
    Row(
        modifier.fillMaxWidth().background(AppColors.Dark, RoundedCornerShape(10.dp)).padding(15.dp),
        Arrangement.SpaceBetween, Alignment.CenterVertically,
    ) {
        Text(subscription.name, color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // expire goes into the expireTariff string as given; no date formatting happens here.
        Text(stringResource(R.string.expireTariff, subscription.expire), color = AppColors.Light.copy(alpha = 0.7f), fontSize = 14.sp)
    }
}
