package uz.yangi.yangitvsmart

import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT as LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Screen

/** The content jobs from a signed-in start: detail, favourite, season, episode, quality, player, TV. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private lateinit var screen: Screen

    private fun field(owner: Any, name: String): Any {
        var c: Class<*>? = owner.javaClass
        // Walks up the superclasses, since the field may be declared on a parent. It returns the
        // first match and fails if no class declares it.
        while (c != null) c.declaredFields.find { it.name == name }?.let { it.isAccessible = true; return it.get(owner) } ?: run { c = c!!.superclass }
        error("no $name in ${owner.javaClass}")
    }

    /**
     * Reads the private fields layoutNode and owner by name. If either is renamed, this fails with
     * "no … in …".
     */
    private fun Screen.views() = roots().map { field(field(it, "layoutNode"), "owner") as View }

    /** The activity outlives the test: its composition goes, so its graph-event collector stops. */
    @After
    fun dispose() {
        if (!::screen.isInitialized) return
        // Without this, the composition of an activity left from the previous test keeps
        // collecting graph events.
        screen.views().forEach { (it.parent as AbstractComposeView).disposeComposition() }
        screen.settle(1.0)
    }

    /** Values the composition holds (its slot table): the graphs' NavHostControllers, the player. */
    private fun <T> Screen.held(type: Class<T>): List<T> {
        return views().flatMap { view ->
            val composition = field(view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag), "original")
            (field(field(composition, "slotTable"), "slots") as Array<*>).filterIsInstance(type)
        }.distinct()
    }

    private fun Screen.innerNav(): NavHostController {
        // Waits up to 10 s for the controller whose graph has a "TV" node, as the outer graph's
        // controller has none.
        repeat(10) { held(NavHostController::class.java).firstOrNull { it.graph.findNode("TV") != null }?.let { return it }; settle(1.0) }
        error(text())
    }

    /** Signs in, starts, and presses [keys] from the menu's first section (the main page). */
    private fun open(phone: String, vararg keys: Int): Screen {
        // Each test signs out here itself, since open is the first step of every test.
        AppHarness.signedOut()
        AppHarness.storeToken(AppHarness.signIn(phone))
        screen = AppHarness.start()
        // Int keys go to the local press below, not to the label press in AuthTest.
        screen.press(*keys)
        screen.settle(2.0)
        return screen
    }

    private fun Screen.press(vararg keys: Int) = keys.forEach { key(it); settle(1.0) }

    private fun Screen.playerReady(): Boolean {
        val player = held(ExoPlayer::class.java).singleOrNull() ?: error(text())
        // Ended counts as played, since a short sample can finish within the settles. Any player
        // error fails.
        return player.playerError == null && player.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED)
    }

    @Test
    fun aMovieIsMarkedFavouriteAndUnmarked() {
        val screen = open("901112201", RIGHT, DOWN, LEFT, LEFT, OK)
        assertTrue(screen.text(), screen.text().contains("Tog'lar ortida") && screen.text().contains("O'xshash filmlar"))
        screen.press(RIGHT, OK)
        assertTrue(screen.text().contains("Sevimlilardan o'chirish"))
        // 101 is the id the movie's favourite entry is stored under; page 1 of the favourites
        // holds it.
        assertEquals(listOf(101), runBlocking { AppHarness.api.getFavorites(1) }.data.list.map { it.id })
        screen.press(OK)
        assertTrue(screen.text().contains("Sevimlilarga qo'shish"))
        assertEquals(emptyList<Int>(), runBlocking { AppHarness.api.getFavorites(1) }.data.list.map { it.id })
    }

    @Test
    fun aMoviesQualityPlaysThroughTheAesSource() {
        val screen = open("901112202", RIGHT, DOWN, LEFT, LEFT, OK)
        screen.press(OK)
        assertTrue(screen.text(), screen.text().contains("Sifatni tanlang: Tog'lar ortida") && screen.text().contains("360p"))
        screen.press(RIGHT, OK)
        screen.settle(2.0)
        assertTrue(screen.text(), screen.text().contains("720p") && screen.playerReady())
    }

    @Test
    fun aSeriesSeasonAndEpisodePlayThroughTheYtvSource() {
        // The balance is set before the purchase at 397, which is made after the series page opens
        // and before Watch is pressed.
        AppHarness.server.setBalance("901112203", 25000)
        val screen = open("901112203", RIGHT, DOWN, DOWN, OK)
        runBlocking { AppHarness.api.buySubscription(1) }
        screen.press(OK)
        assertTrue(screen.text(), screen.text().contains("Mahalla sirlari: Mavsumni tanlang") && screen.text().contains("2-mavsum"))
        screen.press(OK)
        assertTrue(screen.text(), screen.text().contains("1-mavsum: Qismni tanlang"))
        screen.press(RIGHT, OK)
        screen.settle(2.0)
        assertTrue(screen.text(), screen.text().contains("1-mavsum, 2-qism") && screen.playerReady())
    }

    @Test
    fun withoutASubscriptionWatchOpensTheSubscriptionOffer() {
        val screen = open("901112204", RIGHT, DOWN, LEFT, OK)
        screen.press(OK)
        // innerNav is used because the route is checked on the inner graph, not read from the
        // screen.
        val entry = screen.innerNav().currentBackStackEntry!!
        assertEquals("BuySubscription?subscription={subscription}", entry.destination.route)
        assertEquals("1", entry.arguments?.getString("subscription"))
    }

    @Test
    fun aTvChannelOfTheFirstGroupPlays() {
        val screen = open("901112205", DOWN, DOWN, DOWN, OK)
        assertTrue(screen.text(), screen.text().contains("Sport") && screen.text().contains("Yangi 24"))
        screen.press(OK)
        screen.settle(2.0)
        assertTrue(screen.text(), screen.text().contains("Yangi 24") && screen.playerReady())
    }
}
