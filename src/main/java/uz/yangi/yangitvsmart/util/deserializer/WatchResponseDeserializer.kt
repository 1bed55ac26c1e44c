/*
 * Decides which WatchData variant a watch response becomes: code 403 gives NoSubscription;
 * otherwise the shape of data picks WatchSingle for an object or WatchMulti for an array. The
 * whole response object, not only data, goes back to the Gson context for the chosen response
 * type.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.data.models.watch.NoSubscriptionResponse
import uz.yangi.yangitvsmart.data.models.watch.WatchData
import uz.yangi.yangitvsmart.data.models.watch.WatchMultiResponse
import uz.yangi.yangitvsmart.data.models.watch.WatchSingleResponse

class WatchResponseDeserializer : JsonDeserializer<WatchData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WatchData {
        val jsonObject = json.asJsonObject
        // code is required; without it this access fails before any branch runs.
        val code = jsonObject["code"].asInt
        // 403 is tested before data is read, so a 403 body needs no data field.
        return if (code == 403) {
            WatchData.NoSubscription(
                context.deserialize<NoSubscriptionResponse>(jsonObject, NoSubscriptionResponse::class.java)
            )
        } else {
            // A missing data key gives null and the isJsonObject call fails; JSON null or a
            // primitive reaches the else branch and throws.
            val dataElement = jsonObject["data"]
            when {
                dataElement.isJsonObject -> {
                    WatchData.WatchSingle(
                        context.deserialize<WatchSingleResponse>(jsonObject, WatchSingleResponse::class.java)
                    )
                }
                dataElement.isJsonArray -> {
                    WatchData.WatchMulti(
                        context.deserialize<WatchMultiResponse>(jsonObject, WatchMultiResponse::class.java)
                    )
                }
                else -> {
                    throw JsonParseException("Unexpected 'data' structure: $dataElement")
                }
            }
        }
    }
}
