/*
 * Minimal immutable TV group value holding only an id and a name.
 */
package uz.yangi.yangitvsmart.domain.entities.tv

data class TvGroup(
    val id: Int,
    val name: String
)
