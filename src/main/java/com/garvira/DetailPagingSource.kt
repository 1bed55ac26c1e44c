/*
 * Feeds a Paging 3 list page by page from the api, with kind choosing the endpoint. load turns
 * each response into a page whose next key comes from comparing currentPage with lastPage, and
 * getRefreshKey picks the key to reload around the visible position.
 */
package com.garvira

import androidx.paging.PagingSource
import androidx.paging.PagingState

class DetailPagingSource(
    val api: YangiApi,
    val kind: Int): PagingSource<Int, Any>() {
    /**
     * Reloads the page nearest the anchor by taking its next key minus one, so next key 4 gives 3.
     * A last page (no next key) or no anchor gives null, and load then restarts at page 1.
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
        val page = params.key ?: 1
        return try {
            // kind 0 loads the favourites, and any other value loads payment history.
            when (kind){
                0 -> {
                    val response = api.getFavorites(page)
                    LoadResult.Page(
                        data = response.data.list,
                        prevKey = null,
                        nextKey = if (response.data.currentPage == response.data.lastPage) null else page+1
                    )
                }
                else -> {
                    val response = api.getPaymentHistory(page)
                    LoadResult.Page(
                        data = response.data.list,
                        prevKey = null,
                        nextKey = if (response.data.currentPage == response.data.lastPage) null else page+1
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}
