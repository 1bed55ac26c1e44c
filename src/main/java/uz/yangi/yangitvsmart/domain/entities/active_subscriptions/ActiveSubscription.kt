/*
 * Immutable record of one active subscription; its expiry is kept as plain text.
 */
package uz.yangi.yangitvsmart.domain.entities.active_subscriptions

data class ActiveSubscription(
    val expire: String,
    val id: Int,
    val name: String
)
