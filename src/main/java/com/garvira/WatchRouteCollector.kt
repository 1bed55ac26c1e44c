/*
 * Turns a finished watch request into a navigation route. On success, collect passes the WatchData
 * to a per-variant helper, which serialises the response with Gson, URI-encodes the route pieces
 * and navigates. A result that is not SuccessState leaves watchState and navigation unchanged.
 * Whenever source is a success, contentDetail must already be a SuccessState of
 * ContentDetailResponse, because every branch casts it without a check.
 */
package com.garvira

import android.net.Uri
import androidx.navigation.NavController
import uz.yangi.yangitvsmart.data.models.content_detail.ContentDetailResponse
import uz.yangi.yangitvsmart.data.models.watch.WatchData

/**
 * Once the watch request has succeeded, resets [ContentDetailViewModel.watchState] and
 * navigates to one of:
 *   - QualitySelection (single source)
 *   - SeasonSelection  (seasons)
 *   - BuySubscription  (no subscription)
 */
class WatchRouteCollector(
    private val source: ApiResult,
    private val contentDetail: ApiResult,
    private val viewModel: ContentDetailViewModel,
    private val navigator: NavController,
) {
    fun collect() {
        when (val watch = source) {
            is SuccessState<*> -> {
                val data = watch.value as WatchData
                when (data) {
                    is WatchData.WatchSingle -> navigateSingle(data, contentDetail)
                    is WatchData.WatchMulti -> navigateMulti(data, contentDetail)
                    is WatchData.NoSubscription -> Unit
                }

                // NoSubscription is handled here rather than in the when above. Its route passes
                // the content's tariff as the subscription query argument.
                if (data is WatchData.NoSubscription) {
                    viewModel.watchState.value = IdleState
                    val detail = (contentDetail as SuccessState<ContentDetailResponse>).value
                    val subscriptionId = detail.data.tariff
                    navigator.navigate("BuySubscription?subscription=$subscriptionId")
                }
            }
            else -> Unit
        }
    }

    private fun navigateSingle(single: WatchData.WatchSingle, contentDetail: ApiResult) {
        val videoUrlJson = JsonConfig.gson.toJson(single.watchSingleResponse.data)
        // Encoding keeps characters such as "/" in the JSON from splitting the route; for example
        // "/" becomes %2F.
        val encodedVideoUrl = Uri.encode(videoUrlJson)
        val detail = (contentDetail as SuccessState<ContentDetailResponse>).value
        val movieName = Uri.encode(detail.data.name)
        // A null voice_mode is interpolated into the route as the literal text "null".
        val voiceMode = detail.data.voice_mode?.toString()

        // watchState is reset to IdleState before every navigation, in all three branches.
        viewModel.watchState.value = IdleState
        navigator.navigate("QualitySelection/$encodedVideoUrl/$movieName/$voiceMode")
    }

    private fun navigateMulti(multi: WatchData.WatchMulti, contentDetail: ApiResult) {
        val videoUrlJson = JsonConfig.gson.toJson(multi.watchMultiResponse.data)
        val encodedVideoUrl = Uri.encode(videoUrlJson)
        val detail = (contentDetail as SuccessState<ContentDetailResponse>).value
        val movieName = Uri.encode(detail.data.name)
        // The poster goes through Uri.encode like the name, so characters such as "/" in it cannot
        // split the route into extra segments.
        val encodedPoster = Uri.encode(detail.data.poster)
        val voiceMode = detail.data.voice_mode?.toString()

        viewModel.watchState.value = IdleState
        navigator.navigate("SeasonSelection/$encodedVideoUrl/$movieName/$encodedPoster/$voiceMode")
    }
}
