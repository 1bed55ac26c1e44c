/*
 * Loads a list from one of three api endpoints, all keyed by the same id, as a Paging 3 source
 * that only loads forward from page 1.
 */
package com.garvira

import androidx.paging.PagingSource
import androidx.paging.PagingState

class TvChannelPagingSource(
    val api: YangiApi,
    val id: Int,
    val kind: Int): PagingSource<Int, Any>() {
    /**
     * Every kind returns the key of the page nearest the anchor, found as its next key minus one,
     * so a page loaded with key 3 and next key 4 is reloaded as 3; null makes load start over at
     * 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        when (kind){
            0 -> {
                return state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                        1
                    )
                }
            }
            1 -> {
                return state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                        1
                    )
                }
            }
            else -> {
                return state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
                        1
                    )
                }
            }
        }

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A missing key means the first load.
        val page = params.key ?: 1
        return try {
            // kind picks the endpoint for the same id: 0 by category, 1 by genre, and any
            // other value TV channels.
            when (kind){
                0 -> {
                    val response = api.getMoviesByCategory(id, page)
                    // prevKey is null since paging starts at page 1 and only appends; nextKey
                    // stops at the page whose currentPage equals lastPage, so page 5 of 5 ends the
                    // list.
                    LoadResult.Page(
                        data = response.data.list,
                        prevKey = null,
                        nextKey = if (response.data.currentPage == response.data.lastPage) null else page+1
                    )
                }
                1 -> {
                    val response = api.getMoviesByGenre(id, page)
                    LoadResult.Page(
                        data = response.data.list,
                        prevKey = null,
                        nextKey = if (response.data.currentPage == response.data.lastPage) null else page+1
                    )
                }
                else -> {
                    val response = api.getTvChannels(id, page)
                    LoadResult.Page(
                        data = response.data.list,
                        prevKey = null,
                        nextKey = if (response.data.currentPage == response.data.lastPage) null else page+1
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is returned as LoadResult.Error, which Paging reports as this load's
            // error state.
            return LoadResult.Error(e)
        }
    }
}
