package unnamed

import com.garvira.ab1
import com.garvira.bb1
import com.garvira.cb1
import com.garvira.sk2
import java.lang.reflect.Type
import uz.yangi.yangitvsmart.data.models.otp.OtpData
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo

class OtpDataDeserializer : bb1<Any> {
    override fun a(
        json: cb1,
        typeOfT: Type,
        context: sk2
    ): Any {
        // The payload must be a JSON array; the success case is detected by shape rather than by a
        // type field.
        val jsonArray: ab1 = json.f()
        val elements = jsonArray.e

        // A single element carrying a token is a successful session, anything else is a session list
        return if (
            elements.size == 1 &&
            elements[0].h().e.containsKey("token")
        ) {
            // Exactly one element whose object has a "token" key becomes SessionSuccess; an empty
            // array falls to the session list branch.
            context.p(elements[0], OtpData.SessionSuccess::class.java)
        } else {
            val mSessionInfoListType = SessionInfoListType()
            // The whole array, not a single element, is deserialized as a list of SessionInfo.
            val list: List<SessionInfo?> = context.p<List<SessionInfo>>(
                jsonArray,
                mSessionInfoListType.b
            )
            OtpData.MultipleSessions(list)
        }
    }
}
