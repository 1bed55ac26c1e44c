/*
 * Holds a reply whose payload is a single WatchSingleData object.
 */
package uz.yangi.yangitvsmart.data.models.watch

import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchSingleData

data class WatchSingleResponse(
    val code: Int,
    val data: WatchSingleData,
    val message: String
)
