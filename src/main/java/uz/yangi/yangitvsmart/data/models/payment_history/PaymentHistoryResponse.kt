/*
 * Response envelope that carries PaymentHistoryData in data, along with a numeric code and a
 * message.
 */
package uz.yangi.yangitvsmart.data.models.payment_history

import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistoryData

data class PaymentHistoryResponse(
    val code: Int,
    val data: PaymentHistoryData,
    val message: String
)
