package com.garvira

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import uz.yangi.yangitvsmart.domain.entities.version.SplashResult

/**
 * Polls the version check and exposes the splash state plus a message for the screen.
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

    private var versionJob: Job? = null

    init {
        startVersionCheck()
    }

    private fun startVersionCheck() {
        // Cancels any earlier polling job so only one loop writes to the state flows.
        versionJob?.cancel()
        versionJob = viewModelScope.launch(Dispatchers.IO) {
            // Repeats the check every 20 ms. Only an ApiResponse error or another non-success
            // result breaks out; success data and caught exceptions keep the loop going.
            while (true) {
                try {
                    delay(20)
                    when (val result = checkVersionUseCase()) {
                        is ApiResponse.Success -> {
                            when (val data = result.data) {
                                is SplashResult.NeedUpdate -> {
                                    _messageStateMutable.value = data.message
                                    // An update result sets both the message and the state, so
                                    // observers of either flow see it.
                                    _splashStateMutable.value = SplashResult.NeedUpdate(data.message)
                                }

                                is SplashResult.Success -> {
                                    // Success changes only the message; the splash state keeps its
                                    // previous value.
                                    _messageStateMutable.value = data.message
                                }

                                else -> {
                                    when (data) {
                                        SplashResult.Error -> {
                                            _messageStateMutable.value = context.getString(R.string.error_check_internet)
                                        }

                                        SplashResult.Loading -> {
                                            _splashStateMutable.value = SplashResult.Loading
                                        }

                                        else -> {
                                            // Any other SplashResult variant maps to the Error
                                            // state.
                                            _splashStateMutable.value = SplashResult.Error
                                        }
                                    }
                                }
                            }
                        }

                        is ApiResponse.Error -> {
                            _splashStateMutable.value = SplashResult.Error
                            break
                        }

                        else -> {
                            _splashStateMutable.value = SplashResult.Error
                            break
                        }
                    }
                } catch (e: Exception) {
                    // An exception sets Error and the no-internet message but does not stop the
                    // loop; the next pass may overwrite both.
                    _splashStateMutable.value = SplashResult.Error
                    _messageStateMutable.value = context.getString(R.string.no_internet)
                }
            }
        }
    }
}
