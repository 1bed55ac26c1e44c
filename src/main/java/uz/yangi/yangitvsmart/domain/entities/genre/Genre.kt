/*
 * Holds a genre's id, image string and name as immutable, value-compared data.
 */
package uz.yangi.yangitvsmart.domain.entities.genre

data class Genre(
    val id: Int,
    val image: String,
    val name: String
)
