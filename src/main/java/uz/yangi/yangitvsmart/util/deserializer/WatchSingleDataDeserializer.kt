/*
 * Builds WatchSingleData from a JSON object by reading five quality keys, 360A through 2160A, each
 * as a string list. Any key that is absent, null or not an array yields an empty list, so a
 * partial payload still parses.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchSingleData

class WatchSingleDataDeserializer : JsonDeserializer<WatchSingleData> {
    
    companion object {
        /**
         * For {"720A":["u1","u2"]} and key "720A" this returns ["u1","u2"]; an object item inside
         * the array makes asString throw.
         */
        fun readStringList(jsonObject: JsonObject, key: String): List<String> {
            val element = jsonObject.get(key)
            return when {
                element == null || element.isJsonNull -> emptyList()
                element.isJsonArray -> element.asJsonArray.map { it.asString }
                else -> emptyList()
            }
        }
    }
    
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WatchSingleData {
        val jsonObject = json.asJsonObject
        
        return WatchSingleData(
            `1080A` = readStringList(jsonObject, "1080A"),
            `2160A` = readStringList(jsonObject, "2160A"),
            `360A` = readStringList(jsonObject, "360A"),
            `480A` = readStringList(jsonObject, "480A"),
            `720A` = readStringList(jsonObject, "720A")
        )
    }
}
