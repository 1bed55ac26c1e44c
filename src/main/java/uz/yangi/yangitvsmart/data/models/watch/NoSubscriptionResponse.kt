/*
 * Holds a reply carrying only a status code and message, no payload.
 */
package uz.yangi.yangitvsmart.data.models.watch

data class NoSubscriptionResponse(
    val code: Int,
    val message: String
)
