package uz.yangi.yangitvsmart.data.models.sessions

import com.garvira.SessionsDataSource
import com.garvira.SubscriptionRepository

/**
 * Groups two dependencies; data class equality compares both by equals.
 */
data class SessionsUseCases(
    val getSessionsUseCase: SessionsDataSource,
    val logoutUseCase: SubscriptionRepository
)
