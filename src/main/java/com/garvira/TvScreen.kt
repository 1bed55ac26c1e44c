package com.garvira

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import uz.yangi.yangitvsmart.data.models.tv.TvGroupsResponse
import uz.yangi.yangitvsmart.domain.entities.tv.TvChannel
import uz.yangi.yangitvsmart.domain.entities.tv.TvGroup

/**
 * TV (ScreenLambda 12): the channel groups as tabs over the selected group's channels, paged; the
 * channels reload whenever the screen resumes (back from a channel).
 */
@Composable
fun TvScreen(navController: NavHostController, viewModel: TvViewModel) {
    val groups by viewModel.groups.collectAsState()
    val channels by viewModel.channels.collectAsState()
    val selectedGroup by viewModel.selectedGroupId.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on owner and view model so each owner gets its own observer; onDispose removes it, so
    // a discarded screen no longer reloads.
    DisposableEffect(lifecycleOwner, viewModel) {
        // Adding an observer to an already resumed lifecycle also delivers ON_RESUME, so the first
        // composition loads channels too.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.loadPagedChannels() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        when (val state = groups) {
            is UiState.Success<*> -> GroupTabs((state.data as TvGroupsResponse).data, selectedGroup) { group ->
                // A group other than the selected one selects it and loads its channels.
                if (selectedGroup != group.id) {
                    viewModel.selectedGroupId.value = group.id
                    viewModel.loadPagedChannels()
                }
            }
            is UiState.ErrorMessage -> Text(state.message, Modifier.padding(20.dp), color = AppColors.Light, fontSize = 18.sp)
            else -> Box(Modifier.fillMaxWidth().height(80.dp)) { LoadingBox() }
        }
        val flow = (channels as? UiState.Success<*>)?.data
        // The grid appears only once groups have loaded, never under the error text or spinner.
        if (flow != null && groups is UiState.Success<*>) {
            // Unchecked: the flow is assumed to carry TvChannel items, which are cast back below.
            @Suppress("UNCHECKED_CAST")
            ChannelGrid(flow as Flow<PagingData<Any>>) { channel ->
                navController.navigate("TvWatch?url=${Uri.encode(channel.url)}&name=${Uri.encode(channel.name)}")
            }
        }
    }
}

@Composable
private fun GroupTabs(groups: List<TvGroup>, selectedGroup: Int, onGroupPressed: (TvGroup) -> Unit) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        groups.forEach { group ->
            val chosen = group.id == selectedGroup
            FocusFrame({ onGroupPressed(group) }) {
                Text(
                    group.name,
                    Modifier.background(if (chosen) AppColors.Primary else AppColors.Dark).padding(horizontal = 24.dp, vertical = 10.dp),
                    color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/** The channels, paged, with a spinner at the foot while a page loads; the first takes the focus. */
@Composable
private fun ChannelGrid(flow: Flow<PagingData<Any>>, onChannelPressed: (TvChannel) -> Unit) {
    val channels = flow.collectAsLazyPagingItems()
    val count = channels.itemCount
    // Remembered per flow, so a new flow gets a fresh requester for its first item.
    val first = remember(flow) { FocusRequester() }
    LazyVerticalGrid(GridCells.Adaptive(160.dp), Modifier.fillMaxSize().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // An item can be null while its page loads, and such a cell stays empty. Reading by index
        // also lets paging fetch further pages.
        items(count) { index ->
            val channel = channels[index] as TvChannel?
            if (channel != null) {
                // Only index 0 gets the requester, so initial focus lands on the first channel.
                FocusFrame({ onChannelPressed(channel) }, if (index == 0) Modifier.focusRequester(first) else Modifier) {
                    Column(Modifier.background(AppColors.Dark).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        NetworkImage(Modifier.fillMaxWidth().height(90.dp), channel.image)
                        Text(channel.name, Modifier.fillMaxWidth().padding(top = 6.dp), color = AppColors.Light, fontSize = 16.sp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
        // Spans the whole row so the spinner sits below the grid, for both the first load and each
        // append.
        if (channels.loadState.append is LoadState.Loading || channels.loadState.refresh is LoadState.Loading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().height(60.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Light) }
            }
        }
    }
    // Reruns when the flow changes or the grid goes from empty to filled, not on every count
    // change.
    LaunchedEffect(flow, count > 0) {
        // Waits one frame so the first item is composed and attached before focus is requested.
        withFrameNanos {}
        // requestFocus throws when the requester is not attached, for example when the first item
        // has scrolled out; runCatching absorbs that.
        if (count > 0) runCatching { first.requestFocus() }
    }
}
