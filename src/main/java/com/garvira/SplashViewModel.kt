package com.garvira

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.version.CheckVersionResponse
import uz.yangi.yangitvsmart.domain.entities.version.SplashResult

/**
 * Runs the splash check and exposes the splash state plus a message for the screen.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val checkVersionUseCase: CheckVersionUseCase,
    private val tokenUseCases: TokenUseCases,
    private val numberUseCases: NumberUseCases,
    private val profileUseCases: ProfileUseCases
) : ViewModel() {

    private val _splashStateMutable = MutableStateFlow<SplashResult>(SplashResult.Loading)
    val splashStates = _splashStateMutable

    private val _messageStateMutable = MutableStateFlow("")
    val messageStates = _messageStateMutable

    /** The stored phone, published once the token is accepted; the splash screen routes by it. */
    val storedValue = MutableStateFlow("")

    private var versionJob: Job? = null

    init {
        startVersionCheck()
    }

    fun startVersionCheck() {
        // Cancels any earlier check so only one run writes to the state flows.
        versionJob?.cancel()
        versionJob = viewModelScope.launch(Dispatchers.IO) {
            // splash check: app version, stored token, stored value, then the basic request
            _splashStateMutable.value = SplashResult.Loading
            try {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                // A null version name from the package manager is sent as "1.0.0", so the
                // version check always receives a string.
                val currentVersion = versionName ?: "1.0.0"
                val versionResult = checkVersionUseCase(currentVersion).first { it !is UiState.Loading }
                // An update takes precedence over an error, and either ends the check
                // before the token is read.
                if (versionResult is ResultSuccess<*> && (versionResult.data as CheckVersionResponse).data.is_update) {
                    _splashStateMutable.value = SplashResult.Update
                    return@launch
                }
                if (versionResult is ResultError) {
                    _messageStateMutable.value = context.getString(R.string.error_check_internet)
                    _splashStateMutable.value = SplashResult.Error
                    return@launch
                }
                val tokenStorage = tokenUseCases.repository.userManager
                // A null stored token sends the user to authentication without reading the
                // stored value or making the basic request.
                if (tokenStorage.appContext.settingsStore.data.map { it[TOKEN_KEY] }.firstOrNull() == null) {
                    _splashStateMutable.value = SplashResult.RequireAuth
                    EventBus.graphEvents.emit(AuthGraphEvent)
                    return@launch
                }
                val storage = numberUseCases.repository.userManager
                val storedValue = storage.appContext.settingsStore.data.map { it[PHONE_KEY] }.firstOrNull()
                val basicResponseUseCase = profileUseCases.basicResponseUseCase
                val requestResult = requestFlow { basicResponseUseCase.repository.api.checkToken() }.first { it !is UiState.Loading }
                // A null stored value is published as an empty string.
                this@SplashViewModel.storedValue.value = storedValue ?: ""
                // Any result other than ResultSuccess is reported as an error.
                _splashStateMutable.value = if (requestResult is ResultSuccess<*>) SplashResult.Successful else SplashResult.Error
                // An accepted token opens the graph a signed-in user sees.
                if (requestResult is ResultSuccess<*>) EventBus.graphEvents.emit(signedInGraph(storedValue ?: "", context))
            } catch (error: Exception) {
                // A cancelled check (the view model cleared, or a new check started) is no error:
                // the cancellation goes on and the states are left to the new check.
                if (error is CancellationException) throw error
                Log.e("SplashViewModel", "checkSplash failed: ${error::class.java.simpleName}: ${error.message}", error)
                _splashStateMutable.value = SplashResult.Error
                _messageStateMutable.value = context.getString(R.string.no_internet)
            }
        }
    }
}
