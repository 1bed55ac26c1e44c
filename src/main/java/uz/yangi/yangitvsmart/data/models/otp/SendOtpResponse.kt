/*
 * Holds a status code, a message and an optional second message.
 */
package uz.yangi.yangitvsmart.data.models.otp

data class SendOtpResponse(
    val code: Int,
    val message: String,
    val message2: String?
)
