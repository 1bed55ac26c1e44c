/*
 * Pairs a screenshot's integer id with its image string; equality compares both fields.
 */
package uz.yangi.yangitvsmart.domain.entities.content_detail

data class Screenshot(
    val id: Int,
    val image: String
)
