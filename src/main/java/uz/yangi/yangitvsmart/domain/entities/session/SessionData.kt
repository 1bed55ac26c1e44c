/*
 * Pairs the current device session with a list of active sessions.
 */
package uz.yangi.yangitvsmart.domain.entities.session

data class SessionData(
    val current: ActiveSession,
    val list: List<ActiveSession>
)
