package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GenreDetailViewModel @Inject constructor(
    private val genreDetailUseCases: GenreDetailUseCases,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
