/*
 * Lists eight fixed states, Loading through UnderVersion, with no attached data.
 */
package uz.yangi.yangitvsmart.domain.entities.version

enum class SplashResult {
    Loading,
    Update,
    Successful,
    DangerousApp,
    RequireAuth,
    Error,
    TV,
    UnderVersion
}
