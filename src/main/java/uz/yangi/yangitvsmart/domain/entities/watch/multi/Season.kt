/*
 * Groups an id and name with the ordered Episode list, series.
 */
package uz.yangi.yangitvsmart.domain.entities.watch.multi

data class Season(
    val id: Int,
    val name: String,
    val series: List<Episode>
)
