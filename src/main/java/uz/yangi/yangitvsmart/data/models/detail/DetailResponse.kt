/*
 * Wraps a DetailData page with a numeric status code and a message.
 */
package uz.yangi.yangitvsmart.data.models.detail

data class DetailResponse(
    val code: Int,
    val `data`: DetailData,
    val message: String
)
