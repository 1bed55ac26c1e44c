/*
 * Immutable value pairing a name string with an integer image value.
 */
package uz.yangi.yangitvsmart.domain.entities.payment

data class PaymentData(
    val name: String,
    val image: Int
)
