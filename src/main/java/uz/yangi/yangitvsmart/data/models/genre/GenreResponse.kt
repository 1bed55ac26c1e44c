/*
 * Wraps a GenreData page with a numeric status code and a message.
 */
package uz.yangi.yangitvsmart.data.models.genre

data class GenreResponse(
    val code: Int,
    val `data`: GenreData,
    val message: String
)
