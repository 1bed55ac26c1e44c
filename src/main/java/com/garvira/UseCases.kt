package com.garvira

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

// The use cases that the Dagger component builds. Each holds the one repository; the view models
// make the requests through it (requestFlow for plain loads, a paging source for paged lists).

/** A request-holder built for many plain loads (profile, merchants, subscriptions, TV groups...). */
class RepositoryUseCase(val repository: YangiRepository, val resourceProvider: ResourceProvider?) {
    /**
     * Holders built this way have a null resourceProvider, so code using them must not rely on it.
     */
    constructor(repository: YangiRepository) : this(repository, null)
}

/** The home loads: banners, main categories, genres. */
class ResourceUseCase(val repository: YangiRepository, val resourceProvider: ResourceProvider)

class SessionsDataSource(val repository: YangiRepository, val resourceProvider: ResourceProvider)

class SessionsRepositoryUseCase(val repository: YangiRepository)

class ActiveSubscriptionsUseCase(val repository: YangiRepository)

/** The user's favourites, paged. */
class FavoritesUseCase(val repository: YangiRepository) {
    /**
     * The factory runs again on each refresh, because Paging needs a fresh PagingSource after
     * every invalidation; pages hold 20 items.
     */
    operator fun invoke(): Flow<PagingData<Any>> = Pager(PagingConfig(20)) { DetailPagingSource(repository.api, 0) }.flow
}

class PaymentHistoryUseCase(val repository: YangiRepository)

/** Movies whose title contains [query], paged. */
class SearchUseCase(val repository: YangiRepository) {
    /**
     * Each call builds its own Pager for the given query, so a new query means a new flow of pages
     * of 20.
     */
    operator fun invoke(query: String): Flow<PagingData<MovieShort>> = Pager(PagingConfig(20)) { MoviePageSource(repository.api, query) }.flow
}

class CheckVersionUseCase(val repository: YangiRepository) {
    /**
     * Emits Loading, then the version check as Success, or the try-later error when the request
     * fails.
     */
    operator fun invoke(currentVersion: String) = requestFlow { repository.api.checkVersion(currentVersion) }
}

/** Movies of a category, paged. */
class CategoryDetailUseCases(val repository: YangiRepository) {
    /**
     * Category and genre lists use the same TvChannelPagingSource; only the third argument
     * differs, 0 here and 1 for genres.
     */
    operator fun invoke(categoryId: Int): Flow<PagingData<Any>> =
        Pager(PagingConfig(20)) { TvChannelPagingSource(repository.api, categoryId, 0) }.flow
}

/** Movies of a genre, paged. */
class GenreDetailUseCases(val repository: YangiRepository) {
    /**
     * The 1 here is the only difference from the category list; changing it changes which list is
     * loaded.
     */
    operator fun invoke(genreId: Int): Flow<PagingData<Any>> =
        Pager(PagingConfig(20)) { TvChannelPagingSource(repository.api, genreId, 1) }.flow
}

/**
 * Every field is a holder over the same repository; their names set their roles, not their types.
 */
class AuthUseCases(
    val sendCodeUseCase: RepositoryUseCase,
    val checkCodeUseCase: RepositoryUseCase,
    val postNameUseCase: RepositoryUseCase,
    val sessionsDataSource: SessionsDataSource,
    val deleteSessionUseCase: ResourceUseCase,
)

class MainUseCases(val primary: ResourceUseCase, val secondary: ResourceUseCase, val genres: ResourceUseCase)

class ListMapper(val kind: Int)

class ResponseMapper(val kind: Int)

/** The detail screen's requests (ContentLoader): detail, watch, favourite add and remove, related movies. */
class ContentDetailUseCases(
    val detailQuery: RepositoryUseCase,
    val listMapper: ListMapper,
    val responseMapper: ResponseMapper,
    val watchQuery: RepositoryUseCase,
    val addFavoriteQuery: RepositoryUseCase,
    val removeFavoriteQuery: RepositoryUseCase,
    val relatedQuery: RepositoryUseCase,
)

class ProfileUseCases(
    val basicResponseUseCase: RepositoryUseCase,
    val dataSource: RepositoryUseCase,
    val merchantsUseCase: RepositoryUseCase,
)

/** The stored phone: saved at sign-in, read by the splash check. */
class NumberUseCases(
    val repository: UserPreferenceProvider,
    val phoneRepository: UserPreferenceProvider,
    val remover: UserPreferenceProvider,
)

/** The stored token: saved when sign-in completes, read by the splash and the interceptor, cleared at logout. */
class TokenUseCases(
    val handler: UserPreferenceProvider,
    val repository: UserPreferenceProvider,
    val remover: UserPreferenceProvider,
)

/**
 * Both fields are RepositoryUseCase, so listing and buying reach the same repository.
 */
class SubscriptionsUseCases(val subscriptionsUseCase: RepositoryUseCase, val buyUseCase: RepositoryUseCase)

class TvUseCases(val getChannels: RepositoryUseCase, val channelsUseCase: RepositoryUseCase)
