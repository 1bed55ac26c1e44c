/*
 * Loads search results for one fixed query page by page, starting at page 1 when no key is given,
 * and only pages forward because no previous key is ever returned.
 */
package com.garvira

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

class MoviePageSource(
    private val service: YangiApi,
    private val query: String
) : PagingSource<Int, MovieShort>() {

    override fun getRefreshKey(state: PagingState<Int, MovieShort>): Int? {
        // The refresh key is one less than the nearest page's next key, e.g. next key 4 gives 3;
        // with no anchor or page it is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieShort> {
        val position= params.key ?: 1
        try {
            val response = service.searchMovies(query, position)
            val movies = response.data.list
            // Equal current and last page numbers end paging.
            val nextKey = if (response.data.currentPage == response.data.lastPage) null else position+1

            return LoadResult.Page(data = movies, prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure becomes an Error result instead of propagating.
            return LoadResult.Error(e)
        }
    }
}
