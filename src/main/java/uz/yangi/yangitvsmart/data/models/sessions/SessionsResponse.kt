/*
 * Response envelope that carries SessionData in data, plus a numeric code and a message.
 */
package uz.yangi.yangitvsmart.data.models.sessions

import uz.yangi.yangitvsmart.domain.entities.session.SessionData

data class SessionsResponse(
    val code: Int,
    val data: SessionData,
    val message: String
)
