/*
 * Groups short movie entries under one category id and name.
 */
package uz.yangi.yangitvsmart.data.models.main

import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

data class MainCategory (
    val id: Int,
    val list: List<MovieShort>,
    val name: String
)
