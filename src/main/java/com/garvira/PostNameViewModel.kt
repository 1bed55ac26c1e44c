package com.garvira

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R

/** The name screen of a new user (PostName): the name is sent, then the sign-in completes. */
@HiltViewModel
class PostNameViewModel @Inject constructor(
    val repository: AuthUseCases,
    val strings: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the route argument "number"; if the argument is missing, the value is the
     * empty string.
     */
    val number: String = savedStateHandle["number"] ?: ""

    /**
     * onSave checks the length in characters, so "ab" is refused and "abc" is sent.
     */
    val name = MutableStateFlow("")

    /** Idle, the short-name message, or the request: Loading, then its response. */
    val state = MutableStateFlow<UiState<*>>(IdleState)

    fun onSave() {
        // Names shorter than 3 characters are rejected; valid names are saved on the IO dispatcher.
        if (name.value.length < 3) {
            state.value = ErrorMessage(strings.getString(R.string.enterNameError))
        } else {
            viewModelScope.launch(Dispatchers.IO) { saveName() }
        }
    }

    suspend fun saveName() {
        val remoteSource = repository.postNameUseCase.repository
        // The current name is read once at launch.
        val value = name.value
        // Every state from requestFlow replaces state. Collection runs on the IO dispatcher that
        // onSave launched.
        requestFlow { remoteSource.api.postName(value) }.collect { state.value = it }
    }
}
