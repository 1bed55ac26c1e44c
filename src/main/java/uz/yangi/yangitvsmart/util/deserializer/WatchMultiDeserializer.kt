/*
 * Turns a response object whose data is an array into a WatchMultiResponse holding Seasons, each
 * parsed through the Gson context. WatchResponseDeserializer asks the context for a
 * WatchMultiResponse when it finds an array under data.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.data.models.watch.WatchMultiResponse
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season

class WatchMultiDeserializer : JsonDeserializer<WatchMultiResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WatchMultiResponse {
        if (!json.isJsonObject) throw JsonParseException("Expected JSON object but got: $json")

        val jsonObject = json.asJsonObject

        // code and message are optional: absent keys give -1 and "Unknown", while a missing or
        // non-array data throws below.
        val code = jsonObject["code"]?.asInt ?: -1
        val message = jsonObject["message"]?.asString ?: "Unknown"

        val dataElement = jsonObject["data"]
        // An empty array passes this check and yields an empty season list.
        if (dataElement == null || !dataElement.isJsonArray) {
            throw JsonParseException("Expected 'data' to be JSON array, but got: $dataElement")
        }

        val seasonsList = dataElement.asJsonArray.map { seasonJson ->
            context.deserialize<Season>(seasonJson, Season::class.java)
        }

        return WatchMultiResponse(
            code = code,
            data = seasonsList,
            message = message
        )
    }
}
