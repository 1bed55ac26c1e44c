/*
 * Builds a Season from a JSON object, rejecting any other JSON with JsonParseException, and hands
 * each entry of the series array back to the Gson context to become an Episode.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season

class SeasonDeserializer : JsonDeserializer<Season> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Season {
        if (!json.isJsonObject) throw JsonParseException("Expected JSON object but got: $json")

        val jsonObject = json.asJsonObject
        // id, name and series are all required; a missing key yields null here and the access
        // fails.
        return Season(
            id = jsonObject["id"].asInt,
            name = jsonObject["name"].asString,
            series = jsonObject["series"].asJsonArray.map {
                context.deserialize<Episode>(it, Episode::class.java)
            }
        )
    }
}
