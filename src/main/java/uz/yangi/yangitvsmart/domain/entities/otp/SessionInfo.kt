/*
 * Holds session details whose four string fields (name, device_model, token, created_at) may each
 * be null.
 */
package uz.yangi.yangitvsmart.domain.entities.otp

data class SessionInfo(
    val name: String?,
    val device_model: String?,
    val token: String?,
    val created_at: String?
)
