/*
 * Bundles one Click value and one Payme value into a single merchant record.
 */
package uz.yangi.yangitvsmart.domain.entities.payment

data class MerchantData(
    val click: Click,
    val payme: Payme
)
