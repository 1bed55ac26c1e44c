/*
 * Holds one page of Genre entries with current and last page numbers, page size and total.
 */
package uz.yangi.yangitvsmart.data.models.genre

import uz.yangi.yangitvsmart.domain.entities.genre.Genre

data class GenreData(
    val currentPage: Int,
    val lastPage: Int,
    val list: List<Genre>,
    val perPage: Int,
    val total: Int
)
