/*
 * One TV channel entry with image and tariff; its url may be null.
 */
package uz.yangi.yangitvsmart.domain.entities.tv

data class TvChannel(
    val id: Int,
    val image: String,
    val name: String,
    val tariff: String,
    val url: String?
)
