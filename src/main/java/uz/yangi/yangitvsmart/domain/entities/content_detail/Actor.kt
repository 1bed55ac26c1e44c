/*
 * Immutable person record; ContentDetail uses it for both actors and directors.
 */
package uz.yangi.yangitvsmart.domain.entities.content_detail

data class Actor(
    val id: Int,
    val image: String,
    val name: String
)
