/*
 * Immutable value pairing an integer merchant id with an integer service id.
 */
package uz.yangi.yangitvsmart.domain.entities.payment

data class Click(
    val merchant_id: Int,
    val service_id: Int
)
