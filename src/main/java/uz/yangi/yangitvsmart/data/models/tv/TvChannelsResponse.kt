/*
 * Response envelope that carries TvChannelData in data, plus a numeric code and a message.
 */
package uz.yangi.yangitvsmart.data.models.tv

import uz.yangi.yangitvsmart.domain.entities.tv.TvChannelData

data class TvChannelsResponse(
    val code: Int,
    val data: TvChannelData,
    val message: String
)
