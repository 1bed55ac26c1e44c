/*
 * Gson deserializer that builds an Episode from a JSON object, accepting fileA as an array, a
 * single string, JSON null or an absent key. SeasonDeserializer requests each Episode through the
 * Gson context.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode

class EpisodeDeserializer : JsonDeserializer<Episode> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Episode {
        val jsonObject = json.asJsonObject
        val fileAElement = jsonObject.get("fileA")
        // Normalises fileA: ["a","b"] stays two items, "a" becomes ["a"], null or missing gives
        // [], and an object also gives []; id and name stay required.
        val fileAList = when {
            fileAElement == null || fileAElement.isJsonNull -> emptyList()
            fileAElement.isJsonArray -> fileAElement.asJsonArray.map { it.asString }
            fileAElement.isJsonPrimitive -> listOf(fileAElement.asString)
            else -> emptyList()
        }
        return Episode(
            fileA = fileAList,
            id = jsonObject.get("id").asInt,
            name = jsonObject.get("name").asString
        )
    }
}
