/*
 * Holds a version-check reply: a status code, CheckVersionData payload and message.
 */
package uz.yangi.yangitvsmart.data.models.version

import uz.yangi.yangitvsmart.domain.entities.version.CheckVersionData

data class CheckVersionResponse(
    val code: Int,
    val data: CheckVersionData,
    val message: String
)
