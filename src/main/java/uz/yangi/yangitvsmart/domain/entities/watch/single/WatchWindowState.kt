/*
 * Same two-value None/Controls shape as TvWindowState, kept as its own type.
 */
package uz.yangi.yangitvsmart.domain.entities.watch.single

enum class WatchWindowState {
    None, Controls
}
