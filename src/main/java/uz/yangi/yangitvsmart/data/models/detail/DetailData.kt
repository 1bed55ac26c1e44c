/*
 * Holds one page of MovieShort items for a category, with page position, page size and total
 * count.
 */
package uz.yangi.yangitvsmart.data.models.detail

import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

data class DetailData(
    val category: String,
    val currentPage: Int,
    val lastPage: Int,
    val list: List<MovieShort>,
    val perPage: Int,
    val total: Int
)
