/*
 * Response envelope whose data is a list of Subscription items, with a numeric code and a message.
 */
package uz.yangi.yangitvsmart.data.models.subscriptions

import uz.yangi.yangitvsmart.domain.entities.subscriptions.Subscription

data class SubscriptionsResponse(
    val code: Int,
    val data: List<Subscription>,
    val message: String
)
