/*
 * Wraps one ContentDetail payload with a numeric status code and a message.
 */
package uz.yangi.yangitvsmart.data.models.content_detail

import uz.yangi.yangitvsmart.domain.entities.content_detail.ContentDetail

data class ContentDetailResponse(
    val code: Int,
    val `data`: ContentDetail,
    val message: String
)
