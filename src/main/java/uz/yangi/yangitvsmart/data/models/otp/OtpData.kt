/*
 * Represents an OTP check result as one of two sealed cases.
 */
package uz.yangi.yangitvsmart.data.models.otp

import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo

sealed class OtpData {

    /**
     * One session whose token and name may both be null.
     */
    data class SessionSuccess(
        val token: String?,
        val name: String?
    ) : OtpData()

    /**
     * Several sessions, carried as a list of SessionInfo.
     */
    data class MultipleSessions(
        val sessions: List<SessionInfo>
    ) : OtpData()
}
