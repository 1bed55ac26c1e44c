package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistory

/** The payment history route: the paged list, each payment drawn in its debit or credit style. */
@Composable
fun PaymentHistoryScreen(navController: NavHostController, viewModel: PaymentHistoryViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        SectionTitle(stringResource(R.string.paymentHistory))
        // Until state is a SuccessState, only the title and a loading box are drawn; return@Column
        // ends the column's content there.
        val flow = (state as? SuccessState<*>)?.data ?: return@Column LoadingBox()
        @Suppress("UNCHECKED_CAST")
        val items = (flow as Flow<PagingData<Any>>).collectAsLazyPagingItems()
        // Branch order matters. A refresh error wins even while earlier items are held, and a
        // refresh that runs with items already loaded keeps the list on screen.
        when {
            // Retrying calls loadData, which builds a new pager, so the list starts again from its
            // first page.
            items.loadState.refresh is LoadState.Error -> CustomErrorWidget(onActionPressed = viewModel::loadData, onNavigateUp = { navController.navigateUp() })
            items.loadState.refresh is LoadState.Loading && items.itemCount == 0 -> LoadingBox()
            // Reached once a refresh is neither failing nor loading and has produced no items.
            items.itemCount == 0 -> Text(stringResource(R.string.emptyHistory), Modifier.padding(20.dp), color = AppColors.Light, fontSize = 18.sp)
            else -> LazyColumn(Modifier.padding(horizontal = 15.dp)) {
                // Reading items[index] is what asks the pager for further pages. Null placeholders
                // draw nothing for their slot.
                items(items.itemCount) { index ->
                    val history = items[index] as PaymentHistory? ?: return@items
                    // Lowercasing with the root locale makes "DEBIT" match too.
                    if (history.status.lowercase(Locale.ROOT) == "debit") PaymentHistoryCard(Modifier, history)
                    else PaymentHistoryItem(Modifier, history)
                }
            }
        }
    }
}

/** A payment into the balance: description, the system's logo, the date. */
@Composable
fun PaymentHistoryItem(modifier: Modifier, history: PaymentHistory) {
    PaymentHistoryFrame(history, AppColors.Dark.copy(alpha = 0.5f))
}

/** A payment out of the balance: the same frame, tinted with the accent. */
@Composable
fun PaymentHistoryCard(modifier: Modifier, history: PaymentHistory) {
    PaymentHistoryFrame(history, AppColors.Primary.copy(alpha = 0.25f))
}

@Composable
private fun PaymentHistoryFrame(history: PaymentHistory, background: Color) {
    // remember keeps the same source across recompositions, so the focus state is not lost on
    // redraw.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The border fades to the light colour while focused and to transparent otherwise.
    val borderColor by animateColorAsState(if (focused) AppColors.Light else Color.Transparent, label = "borderColorAnim")
    // focusable comes first, so the whole framed area takes focus. The padding after the border
    // insets the tinted box 5dp inside the focus ring.
    Box(Modifier.focusable(interactionSource = interactionSource).border(2.dp, borderColor, RoundedCornerShape(12.dp)).padding(5.dp)) {
        // clip comes before background so the tint gets the rounded corners.
        Box(Modifier.clip(RoundedCornerShape(10.dp)).background(background).padding(15.dp)) {
            Column {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the description whatever width the 20dp spacer and 50dp
                    // logo leave, so long text wraps instead of pushing the logo out.
                    Text(history.description, Modifier.fillMaxWidth().weight(1f), color = AppColors.Light, fontSize = 16.sp)
                    Spacer(Modifier.width(20.dp))
                    NetworkImage(Modifier.size(50.dp).clip(CircleShape), history.image)
                }
                Spacer(Modifier.height(10.dp))
                // Uppercasing with the root locale gives the same result whatever the device
                // language is.
                Text(history.date.uppercase(Locale.ROOT), color = AppColors.Light.copy(alpha = 0.7f), fontSize = 13.sp)
            }
        }
    }
}
