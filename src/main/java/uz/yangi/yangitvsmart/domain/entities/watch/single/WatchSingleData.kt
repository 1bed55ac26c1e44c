/*
 * Holds one string list per quality key, from 360A to 2160A.
 */
package uz.yangi.yangitvsmart.domain.entities.watch.single

data class WatchSingleData(
    val `1080A`: List<String>,
    val `2160A`: List<String>,
    val `360A`: List<String>,
    val `480A`: List<String>,
    val `720A`: List<String>
)
