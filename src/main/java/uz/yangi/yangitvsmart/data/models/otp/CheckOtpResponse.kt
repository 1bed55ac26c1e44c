/*
 * Wraps a status code and message around an OtpData result.
 */
package uz.yangi.yangitvsmart.data.models.otp

data class CheckOtpResponse(
    val code: Int,
    val message: String,
    val data: OtpData
)
