/*
 * Holds compact movie data: id and content_id default to zero when omitted, while poster and image
 * may be null.
 */
package uz.yangi.yangitvsmart.domain.entities.movie_short

data class MovieShort(
    val id: Int = 0,
    val content_id: Int = 0,
    val name: String,
    val poster: String?,
    val image: String?,
    val tariff: String
)
