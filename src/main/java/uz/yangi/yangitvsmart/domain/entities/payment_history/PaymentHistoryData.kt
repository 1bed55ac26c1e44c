/*
 * One page of payment history entries, carried with its current page, last page, page size and
 * total count.
 */
package uz.yangi.yangitvsmart.domain.entities.payment_history

data class PaymentHistoryData(
    val currentPage: Int,
    val lastPage: Int,
    val list: List<PaymentHistory>,
    val perPage: Int,
    val total: Int
)
