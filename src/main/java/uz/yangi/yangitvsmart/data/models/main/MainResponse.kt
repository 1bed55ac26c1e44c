/*
 * Wraps a status code and message around a list of categories.
 */
package uz.yangi.yangitvsmart.data.models.main

data class MainResponse (
    val code: Int,
    val data: List<MainCategory>,
    val message: String
)
