/*
 * Holds like and dislike counts plus a reaction type string that may be null.
 */
package uz.yangi.yangitvsmart.domain.entities.content_detail

data class Reactions(
    val dislike: Int,
    val like: Int,
    val type: String?
)
