/*
 * Holds one response's status code, message and list of banners.
 */
package uz.yangi.yangitvsmart.data.models.banner

import uz.yangi.yangitvsmart.domain.entities.banner.Banner

data class BannerResponse(
    val code: Int,
    val data: List<Banner>,
    val message: String
)
