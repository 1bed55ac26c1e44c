/*
 * Immutable value holding only the Payme merchant id, kept as a string, unlike Click's integer id.
 */
package uz.yangi.yangitvsmart.domain.entities.payment

data class Payme(
    val merchant_id: String
)
