package uz.yangi.yangitvsmart

import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT as LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import com.garvira.nextBannerPage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Screen

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @Before
    fun signedOut() = AppHarness.signedOut()

    /** Signs [phone] in, starts the app (the splash leads to the main graph) and presses [keys]. */
    private fun mainGraph(phone: String, vararg keys: Int): Screen {
        // The token is stored before start, so the splash finds it and opens the main graph.
        AppHarness.storeToken(AppHarness.signIn(phone))
        return AppHarness.start(4.0).also { screen -> keys.forEach { screen.key(it); screen.settle(1.0) } }
    }

    @Test
    fun theMainPageShowsBannersAndCategoriesAndACategoryOpensItsMovies() {
        val screen = mainGraph("903000001")
        val main = screen.text()
        // The banner pager may be on any of its pages at this moment, so one of these texts is
        // enough. The newline ties the match to a line that ends with that title.
        assertTrue(main, listOf("Mahalla sirlari: 2-mavsum", "Yulduzli tun\n", "Premium obuna").any(main::contains))
        assertTrue(main, main.contains("Yangi filmlar") && main.contains("Tog'lar ortida"))
        // The banner, a movie below it, the first movie of its row, the row's category.
        listOf(RIGHT, DOWN, LEFT, LEFT, UP, OK).forEach { screen.key(it); screen.settle(1.0) }
        screen.settle(1.0)
        val text = screen.text()
        assertTrue(text, text.contains("Yangi filmlar") && text.contains("Sokin daryo"))
        // The category page shows its own movies only, not the main page's other rows.
        assertFalse(text, text.contains("Seriallar"))
    }

    @Test
    fun theMenuOpensTheGenresAndAGenreItsMovies() {
        val screen = mainGraph("903000002", DOWN, DOWN, OK)
        assertTrue(screen.text(), screen.text().contains("Drama"))
        listOf(RIGHT, OK).forEach { screen.key(it); screen.settle(1.0) }
        val text = screen.text()
        assertTrue(text.contains("Komediya") && text.contains("Kichik robot"))
        assertFalse(text.contains("Drama"))
    }

    @Test
    fun aGenreWhoseNameHasASlashOpensItsMovies() {
        val screen = mainGraph("903000005", DOWN, DOWN, OK, RIGHT, DOWN, DOWN, DOWN, DOWN, OK)
        val text = screen.text()
        assertTrue(text, text.contains("Detektiv/Triller") && text.contains("So'nggi poyezd"))
        assertFalse(text, text.contains("Komediya"))
    }

    @Test
    fun theSearchAsksForTwoLettersThenShowsTheTitlesFoundAndOpensOne() {
        val screen = mainGraph("903000003", DOWN, OK, RIGHT)
        assertTrue(screen.text().contains("Qidirish uchun film nomini yozing"))
        // One letter is below the two-letter minimum.
        screen.type("y")
        screen.settle(1.0)
        assertTrue(screen.text().contains("Kamida 2 ta harf kiriting"))
        // type sets the field's whole text, so the query is "yul", not "yyul".
        screen.type("yul")
        screen.settle(2.0)
        assertTrue(screen.text().contains("Yulduzli tun"))
        assertFalse(screen.text().contains("Oltin vodiy"))
        listOf(DOWN, OK).forEach { screen.key(it); screen.settle(1.0) }
        assertFalse(screen.text().contains("Qidiruv"))
    }

    @Test
    fun theFavouritesShowTheUsersTitlesAndOpenOne() {
        AppHarness.storeToken(AppHarness.signIn("903000004"))
        // The favourite is added before start, so the list already holds it when first loaded.
        runBlocking { AppHarness.api.addFavorite(104) }
        val screen = AppHarness.start(4.0)
        listOf(DOWN, DOWN, DOWN, DOWN, OK).forEach { screen.key(it); screen.settle(1.0) }
        assertTrue(screen.text().contains("So'nggi poyezd"))
        listOf(RIGHT, OK).forEach { screen.key(it); screen.settle(1.0) }
        assertTrue(screen.text(), screen.text().contains("Sevimlilardan o'chirish"))
    }

    @Test
    fun theBannerPagerWrapsFromTheLastToTheFirst() {
        // With 3 pages, the page after the last (2) is 0.
        assertEquals(1, nextBannerPage(0, 3))
        assertEquals(0, nextBannerPage(2, 3))
    }
}
