/*
 * Holds only a status code and message, with no data payload.
 */
package uz.yangi.yangitvsmart.data.models.basic

data class BasicResponse(
    val code: Int,
    val message: String
)
