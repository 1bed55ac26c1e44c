/*
 * Wraps exactly one of three reply types, so a when over WatchData can cover every case.
 */
package uz.yangi.yangitvsmart.data.models.watch

sealed class WatchData {
    data class WatchSingle(val watchSingleResponse: WatchSingleResponse) : WatchData()

    data class WatchMulti(val watchMultiResponse: WatchMultiResponse) : WatchData()

    data class NoSubscription(val noSubscriptionResponse: NoSubscriptionResponse) : WatchData()
}
