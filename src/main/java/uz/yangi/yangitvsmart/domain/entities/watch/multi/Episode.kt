/*
 * Holds an episode's id, name and fileA strings, filled by EpisodeDeserializer.
 */
package uz.yangi.yangitvsmart.domain.entities.watch.multi

data class Episode(
    val fileA: List<String>,
    val id: Int,
    val name: String
)
