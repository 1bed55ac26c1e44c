/*
 * Holds a country's integer id and name as an immutable value with data-class equality.
 */
package uz.yangi.yangitvsmart.domain.entities.content_detail

data class Country(
    val id: Int,
    val name: String
)
