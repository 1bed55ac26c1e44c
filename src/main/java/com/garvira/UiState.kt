package com.garvira

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** Base type of every request or screen state; Java code tests its subclasses with instanceof. */
sealed class ApiResult

/** The one state family: idle, loading, a success carrying data, or an error carrying its message. */
sealed class UiState<out T> : ApiResult() {
    data object Idle : UiState<Nothing>()

    data object Loading : UiState<Nothing>()

    data class Success<out T>(@JvmField val data: T) : UiState<T>() {
        val value: T get() = data
        val payload: T get() = data
    }

    data class ErrorMessage(@JvmField val message: String) : UiState<Nothing>()
}

/**
 * These aliases name the same classes, so LoadingIdle and LoadingState are both UiState.Loading
 * and match each other.
 */
typealias SuccessState<T> = UiState.Success<T>
typealias ErrorMessage = UiState.ErrorMessage
typealias ErrorState = UiState.ErrorMessage
typealias IdleState = UiState.Idle
typealias LoadingIdle = UiState.Loading
typealias LoadingState = UiState.Loading
typealias ResultState = UiState<*>
typealias ResultSuccess<T> = UiState.Success<T>
typealias ResultError = UiState.ErrorMessage
typealias ResultLoading = UiState.Loading

/** Emits Loading, then the fetched response as Success; any failure becomes the one "try later" message. */
fun <T> requestFlow(fetch: suspend () -> T): Flow<UiState<T>> =
    flow<UiState<T>> {
        // Loading is emitted before fetch runs, so collectors always see it; when fetch throws,
        // catch emits the error after it.
        emit(LoadingState)
        emit(SuccessState(fetch()))
    }.catch { emitTryLaterError(it) }
