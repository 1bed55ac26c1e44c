/*
 * One payment history entry, where amount and id are integers and date, status and system are
 * plain strings.
 */
package uz.yangi.yangitvsmart.domain.entities.payment_history

data class PaymentHistory(
    val amount: Int,
    val date: String,
    val description: String,
    val id: Int,
    val image: String,
    val status: String,
    val system: String
)
