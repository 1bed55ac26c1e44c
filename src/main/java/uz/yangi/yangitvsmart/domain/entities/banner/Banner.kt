/*
 * Immutable banner record in which the content_id and url fields may be null.
 */
package uz.yangi.yangitvsmart.domain.entities.banner

data class Banner(
    val content_id: Int?,
    val id: Int,
    val image: String,
    val name: String,
    val url: String?
)
