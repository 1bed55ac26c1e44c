/*
 * Bundles logoutUseCase and getSessionsUseCase into one immutable value, so both can be passed
 * together as a single dependency.
 */
package uz.yangi.yangitvsmart.data.models.sessions

import com.garvira.SessionsDataSource
import com.garvira.SessionsRepositoryUseCase

data class SessionsUseCases(
    val logoutUseCase: SessionsRepositoryUseCase,
    val getSessionsUseCase: SessionsDataSource
)
