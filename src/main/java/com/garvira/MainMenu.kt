package com.garvira

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import uz.yangi.yangitvsmart.R

/** A section of the main graph that the menu opens. */
class MenuSection(val route: String, @StringRes val title: Int, @DrawableRes val icon: Int)

/**
 * The list order is the menu's order from the top.
 */
val menuSections = listOf(
    MenuSection("MainScreen", R.string.menuMain, R.drawable.menu_main),
    MenuSection("SearchScreen", R.string.menuSearch, R.drawable.menu_search),
    MenuSection("GenresScreen", R.string.menuGenres, R.drawable.menu_genres),
    MenuSection("TV", R.string.menuTv, R.drawable.menu_tv),
    MenuSection("FavoritesScreen", R.string.menuFavorites, R.drawable.menu_favorites),
    MenuSection("ProfileScreen", R.string.menuProfile, R.drawable.menu_profile),
)

/**
 * The menu beside the sections of the main graph (none on other routes). The section shown is the
 * selected key, so its row has the focus when a section opens; a section opened from the menu
 * replaces the one before it above MainScreen.
 */
@Composable
fun MainMenu(navController: NavHostController) {
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    /**
     * On routes that are not menu sections the menu draws nothing.
     */
    val current = menuSections.firstOrNull { it.route == route } ?: return
    /**
     * Selection compares shown, localized titles, so two sections with the same title text would
     * both request focus.
     */
    val selectedKey = stringResource(current.title)
    Column(Modifier.fillMaxHeight().background(AppColors.Dark).padding(vertical = 20.dp)) {
        for (section in menuSections) {
            MenuItem(icon = section.icon, title = stringResource(section.title), selectedKey = selectedKey) {
                navController.navigate(section.route) {
                    // popUpTo keeps MainScreen, since it is not inclusive, and clears everything
                    // above it, so going back from any section lands on MainScreen.
                    // launchSingleTop stops a second copy of the section already shown.
                    popUpTo("MainScreen")
                    launchSingleTop = true
                }
            }
        }
    }
}
