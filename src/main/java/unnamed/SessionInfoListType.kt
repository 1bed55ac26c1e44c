package unnamed

import com.garvira.jk3
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo

/**
 * A type token so the generic list type survives erasure when passed to the deserializer.
 */
class SessionInfoListType : jk3<List<SessionInfo?>?>()
