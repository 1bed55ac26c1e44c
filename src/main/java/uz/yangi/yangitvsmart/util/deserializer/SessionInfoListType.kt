/*
 * Captures the generic List<SessionInfo?> type at runtime for Gson deserialization.
 */
package uz.yangi.yangitvsmart.util.deserializer

import com.google.gson.reflect.TypeToken
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo

class SessionInfoListType : TypeToken<List<SessionInfo?>?>()
