/*
 * One page of TV channels with page numbers, page size and total count.
 */
package uz.yangi.yangitvsmart.domain.entities.tv

data class TvChannelData(
    val currentPage: Int,
    val lastPage: Int,
    val list: List<TvChannel>,
    val perPage: Int,
    val total: Int
)
