/*
 * Response envelope whose data is a list of TvGroup entries, plus a numeric code and a message.
 */
package uz.yangi.yangitvsmart.data.models.tv

import uz.yangi.yangitvsmart.domain.entities.tv.TvGroup

data class TvGroupsResponse(
    val code: Int,
    val data: List<TvGroup>,
    val message: String
)
