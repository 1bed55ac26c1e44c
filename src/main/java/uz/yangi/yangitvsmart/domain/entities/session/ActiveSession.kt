/*
 * Describes one device session by creation time; all three device fields may be null.
 */
package uz.yangi.yangitvsmart.domain.entities.session

data class ActiveSession(
    val created_at: String,
    val device_model: String?,
    val device_name: String?,
    val device_token: String?
)
