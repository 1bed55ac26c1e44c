/*
 * Immutable account record holding balance, login, photo and tariff, with nullable name and tariff
 * expiry.
 */
package uz.yangi.yangitvsmart.domain.entities.profile

data class Profile(
    val balance: Int,
    val expire_tariff: String?,
    val id: Int,
    val login: String,
    val name: String?,
    val photo: String,
    val tariff: String
)
