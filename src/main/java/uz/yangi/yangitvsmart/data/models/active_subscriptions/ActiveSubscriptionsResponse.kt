/*
 * Holds one response's status code and message with its list of active subscriptions.
 */
package uz.yangi.yangitvsmart.data.models.active_subscriptions

import uz.yangi.yangitvsmart.domain.entities.active_subscriptions.ActiveSubscription

data class ActiveSubscriptionsResponse(
    val code: Int,
    val data: List<ActiveSubscription>,
    val message: String
)
