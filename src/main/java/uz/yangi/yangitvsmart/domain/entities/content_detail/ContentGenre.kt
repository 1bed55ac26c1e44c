/*
 * Immutable genre record of id and name, listed in ContentDetail.genres.
 */
package uz.yangi.yangitvsmart.domain.entities.content_detail

data class ContentGenre(
    val id: Int,
    val name: String
)
