/*
 * Immutable value for one subscription offer with an integer cost.
 */
package uz.yangi.yangitvsmart.domain.entities.subscriptions

data class Subscription(
    val cost: Int,
    val description: String,
    val id: Int,
    val name: String
)
