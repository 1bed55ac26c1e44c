/*
 * Holds a reply whose payload is a list of Season entries.
 */
package uz.yangi.yangitvsmart.data.models.watch

import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season

data class WatchMultiResponse(
    val code: Int,
    val data: List<Season>,
    val message: String
)
