/*
 * Turns a JSON array into one of two OtpData shapes for Gson. An array holding a single object
 * with a token field becomes SessionSuccess. Any other array becomes MultipleSessions, with every
 * element read as SessionInfo. The list's element type comes from SessionInfoListType, because a
 * generic List cannot be passed as a plain class.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.data.models.otp.OtpData
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo

class OtpDataDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        // Gson's asJsonArray throws when the input is not an array, so a bare object is rejected
        // here.
        val jsonArray: JsonArray = json.asJsonArray
        val elements = jsonArray.asList()

        // A single element carrying a token is a successful session, anything else is a session list
        return if (
            elements.size == 1 &&
            elements[0].asJsonObject.has("token")
        ) {
            context.deserialize<OtpData.SessionSuccess>(elements[0], OtpData.SessionSuccess::class.java)
        } else {
            // An empty array lands here and gives MultipleSessions with an empty list, as do two
            // elements that both carry tokens.
            val list: List<SessionInfo> = context.deserialize<List<SessionInfo>>(
                jsonArray,
                SessionInfoListType().type
            )
            OtpData.MultipleSessions(list)
        }
    }
}
