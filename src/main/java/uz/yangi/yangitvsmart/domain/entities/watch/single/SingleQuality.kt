/*
 * Five quality levels in declared order; displayName maps each to a label.
 */
package uz.yangi.yangitvsmart.domain.entities.watch.single

enum class SingleQuality {
    k360P, k480P, k720P, k1080P, k4k
}
