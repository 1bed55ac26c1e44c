/*
 * Two window states, None or Controls, tested through isNone and isControls.
 */
package uz.yangi.yangitvsmart.domain.entities.watch.single

enum class TvWindowState {
    None, Controls
}
