/*
 * Acts as a single FlowCollector whose kind, fixed at construction, decides what each emitted
 * value does with source. Most kinds cast the value and write it into a view model's state field.
 * Others send it to a channel, forward it to a relay, navigate between graphs or start stylus
 * handwriting. source is cast to the type its kind expects, so a mismatched pair fails on the
 * first emit.
 */
package com.garvira

import android.os.Build
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse
import uz.yangi.yangitvsmart.data.models.sessions.SessionsResponse
import uz.yangi.yangitvsmart.data.models.tv.TvGroupsResponse

internal class StateCollector : FlowCollector<Any?> {
    val kind: Int
    val source: Any

    constructor(kind: Int, source: Any) {
        this.kind = kind
        this.source = source
    }

    /**
     * Kind 3 uses a suspending send, so a full channel holds back the upstream flow and a closed
     * one throws, unlike kinds 9 and 10.
     */
    constructor(channel: SendChannel<Any?>) {
        this.kind = 3
        this.source = channel
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (source as RefreshTokenViewModel)._refreshTokenState.value = value as UiState<*>
            1 -> {
                val target = source as HandwritingTarget
                // Stylus handwriting starts only on API 34 and later; on older devices the emitted
                // value has no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    target.inputMethodManager().startStylusHandwriting(target.view)
                }
            }
            2 -> forwardUpdates(value as PendingUpdate)
            3 -> (source as SendChannel<Any?>).send(value)
            4 -> {
                val controller = source as SyncController
                val navigator = controller.navigator
                // An update is requested only while the navigator's current state is not a
                // TerminalState.
                if (navigator.current() !is TerminalState) {
                    SyncController.update(controller, true)
                }
            }
            5 -> handleSendOtpResponse(value as UiState<SendOtpResponse>)
            6 -> (source as OperatorsViewModel)._operatorsListState.value = value as UiState<*>
            7 -> (source as ContentStateHolder).contentState.value = value as ContentState
            8 -> {
                val event = value as GraphEvent
                val host = source as HostFinisher
                when {
                    // Each graph event maps to one route, and an event that matches none of the
                    // four cases throws NothingValueException.
                    event is AuthGraphEvent -> host.navigate("authGraph", RouteOptions(13))
                    event == OtpCheckResult.NOTHING -> host.navigate("NothingGraph", RouteOptions(14))
                    event == OtpCheckResult.MAIN -> host.navigate("MainGraph", RouteOptions(15))
                    event == OtpCheckResult.PLAY_STORE -> host.navigate("PlayStoreGraph", RouteOptions(16))
                    else -> throw NothingValueException()
                }
            }
            9 -> sendToChannel(value as ProducedItem)
            // trySend never suspends, so a full or closed channel drops the signal instead of
            // blocking the collector.
            10 -> (source as Channel<Unit>).trySend(value as Unit)
            11 -> (source as RecommendationsViewModel)._recommendationListState.value = value as UiState<*>
            12 -> (source as ChannelListViewModel)._channelListState.value = value as UiState<*>
            13 -> (source as CachedSessionsViewModel)._cachedSessionsState.value = value as UiState<*>
            14 -> {
                val state = value as UiState<SessionsResponse>
                val viewModel = source as SessionsViewModel
                viewModel._sessionsState.value = state
                // The list and the current session are refreshed only on success, so loading or
                // error states keep their previous values.
                if (state is SuccessState) {
                    viewModel._sessionsList.value = state.value.data.list
                    viewModel._currentSession.value = state.value.data.current
                }
            }
            15 -> {
                val state = value as UiState<TvGroupsResponse>
                val viewModel = source as TvGroupsViewModel
                viewModel._tvGroupsState.value = state
                if (state is SuccessState) {
                    val data = state.value.data
                    // A non-empty result selects the first group and loads its paged channels; an
                    // empty list leaves the selection as it was.
                    if (data.isNotEmpty()) {
                        viewModel._selectedTvGroup.value = data.first().id
                        viewModel.loadPagedChannels()
                    }
                }
            }
            else -> {
                // Any kind not listed above, such as 16, falls through to this progress update.
                val holder = source as ProgressHolder
                holder.progress.update((value as Number).toFloat())
            }
        }
    }

    suspend inline fun forwardUpdates(update: PendingUpdate) {
        val relay = source as UpdateRelay
        relay.updates.emit(update)
        relay.queue.enqueue(update)
    }

    suspend inline fun sendToChannel(item: ProducedItem) {
        // A closed channel is caught, so items produced after closing are dropped without an
        // error.
        try {
            (source as ChannelProducer).channel.send(item)
        } catch (e: ClosedSendChannelException) {
        }
    }

    suspend inline fun handleSendOtpResponse(response: UiState<SendOtpResponse>) {
        val viewModel = source as SendOtpViewModel
        viewModel.state.value = UiState.Idle
        // The state returns to Idle on every response, and only a success with code 200 changes
        // the options.
        if (response is SuccessState && response.value.code == 200) {
            val groupList = ArrayList(viewModel.options.value)
            val user = viewModel.selectedOption.value
            // Copying into a new list and reassigning it gives options a new instance; remove
            // drops the first entry equal to the selected option.
            groupList.remove(user)
            viewModel.options.value = groupList
            // Example: three options minus the selected one leaves two, so after a 300 ms pause
            // SendOtpTask is launched in the view model's scope.
            if (viewModel.options.value.size == 2) {
                delay(300L)
                ViewModelScopes.scopeOf(viewModel).launch(block = SendOtpTask(viewModel, 0))
            }
        }
    }
}
