/*
 * Wraps a single boolean, is_update, as version-check data.
 */
package uz.yangi.yangitvsmart.domain.entities.version

data class CheckVersionData(
    val is_update: Boolean
)
