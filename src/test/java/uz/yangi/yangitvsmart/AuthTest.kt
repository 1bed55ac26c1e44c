package uz.yangi.yangitvsmart

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garvira.AuthGraphEvent
import com.garvira.OtpCheckResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import stubs.Screen

/** Presses the button showing [label] (a text or a description), as OK on it would; waits for it up to 10 s. */
fun Screen.press(label: String) {
    // A node matches only if one of its texts, or one of its descriptions, equals label exactly.
    fun find() = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true ||
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }
    var node: SemanticsNode? = find()
    // Tries up to 40 times, 0.25 s apart (10 s in all). Once found, the elvis keeps the node and
    // skips the settle.
    for (i in 1..40) node = node ?: find() ?: null.also { settle(0.25) }
    checkNotNull(node) { "no $label on " + text() }
    // The label's node may not be clickable, so this climbs to the nearest clickable ancestor. If
    // there is none, it ends in a NullPointerException.
    while (!node!!.config.contains(SemanticsActions.OnClick)) node = node.parent
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle(0.5)
}

/** Types [digits] on the number pad. */
fun Screen.dial(digits: String) = digits.forEach { press(it.toString()) }

/** From the start of a signed-out app: the phone number confirmed, then [code] of the code sent. */
fun signInOnScreen(phone: String, code: (String) -> String = { it }): Screen {
    val screen = AppHarness.start()
    screen.dial(phone)
    screen.press("Tasdiqlash")
    screen.settle(1.0)
    // The code is read from the server for this phone and passed through code first. The default
    // types it unchanged.
    screen.dial(code(AppHarness.server.lastOtp(phone)))
    screen.settle(1.0)
    return screen
}

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @Before
    fun signedOut() = AppHarness.signedOut()

    @Test
    fun aNewNumberSignsInWithTheCodeAndANameIntoTheMainGraph() {
        val events = AppHarness.graphEvents()
        val screen = signInOnScreen("935560001")
        assertTrue(screen.text().contains("Ismingizni kiriting"))
        screen.type("Ali Valiyev")
        screen.press("Saqlash")
        screen.settle(1.0)
        // AuthGraphEvent comes from the splash; MAIN comes only after the name is saved.
        assertEquals(listOf(AuthGraphEvent, OtpCheckResult.MAIN), events)
    }

    @Test
    fun aWrongCodeStaysWithTheServersMessage() {
        val events = AppHarness.graphEvents()
        // Types a six-digit code that differs from the one sent: "111111" if "000000" was sent,
        // else "000000".
        val screen = signInOnScreen("935560002") { if (it == "000000") "111111" else "000000" }
        assertTrue(screen.text().contains("Kod noto'g'ri"))
        assertEquals(listOf(AuthGraphEvent), events)
    }

    @Test
    fun atTheSessionLimitTheChosenSessionEndsAndTheSignInGoesOn() {
        // Three sessions made through the API fill the limit, so the sign-in on screen gets the
        // session list.
        repeat(3) { AppHarness.signIn("935560003") }
        val screen = signInOnScreen("935560003")
        assertTrue(screen.text().contains("Faol sessiyalar soni oshdi"))
        // Picks the session by its device model, then ends it.
        screen.press("Android TV")
        screen.press("Sessiyani yakunlash")
        screen.settle(2.0)
        assertTrue(screen.text(), screen.text().contains("Ismingizni kiriting"))
    }

    @Test
    fun aShortNameShowsTheNameError() {
        val events = AppHarness.graphEvents()
        val screen = signInOnScreen("935560004")
        screen.type("Al")
        screen.press("Saqlash")
        assertTrue(screen.text().contains("Ism kamida 3 ta harfdan iborat bo'lsin"))
        assertEquals(listOf(AuthGraphEvent), events)
    }

    @Test
    fun theReviewNumberSignsInToTheStoreAndItsMovies() {
        val events = AppHarness.graphEvents()
        val screen = signInOnScreen("112223344")
        screen.settle(2.0)
        assertEquals(listOf(AuthGraphEvent, OtpCheckResult.PLAY_STORE), events)
        assertTrue(screen.text().contains("Tog'lar ortida"))
    }

    @Test
    fun onAnEmulatorANamedUserGetsTheNothingScreen() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:15/AE3A/1:user/release-keys")
        val events = AppHarness.graphEvents()
        val screen = signInOnScreen("901112233")
        assertEquals(listOf(AuthGraphEvent, OtpCheckResult.NOTHING), events)
        assertEquals("(Yangi TV)", screen.text().lines()[1].trim())
    }
}
