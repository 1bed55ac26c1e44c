/*
 * Wraps a status code and message around one MerchantData payload.
 */
package uz.yangi.yangitvsmart.data.models.merchant

import uz.yangi.yangitvsmart.domain.entities.payment.MerchantData

data class MerchantResponse(
    val code: Int,
    val data: MerchantData,
    val message: String
)
