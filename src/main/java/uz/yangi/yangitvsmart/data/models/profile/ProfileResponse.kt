/*
 * Response envelope that pairs a Profile payload with a numeric code and a message.
 */
package uz.yangi.yangitvsmart.data.models.profile

import uz.yangi.yangitvsmart.domain.entities.profile.Profile

data class ProfileResponse(
    val code: Int,
    val data: Profile,
    val message: String
)
