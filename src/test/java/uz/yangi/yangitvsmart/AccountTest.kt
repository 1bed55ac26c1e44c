package uz.yangi.yangitvsmart

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garvira.AuthGraphEvent
import com.garvira.LocalUserManager
import com.garvira.TOKEN_KEY
import com.garvira.settingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Screen

/** The account screens, reached from the main menu's profile by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun signedOut() = AppHarness.signedOut()

    /** Signs [phone] in with [balance] on the server, starts the app and opens the profile. */
    private fun profile(phone: String, balance: Long = 0): Screen {
        // The balance is set on the server before sign-in, so the first profile load already shows
        // it.
        AppHarness.server.setBalance(phone, balance)
        AppHarness.storeToken(AppHarness.signIn(phone))
        // The profile is opened through the main menu's "Profil" entry right after start.
        return AppHarness.start(4.0).also { it.press("Profil") }
    }

    /** Presses the node showing [text] (or the clickable holding it), as OK on it would. */
    private fun Screen.press(text: String) {
        // The text must match a whole string exactly, and first throws when no node shows it.
        var node: SemanticsNode? = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // Text nodes are often not clickable themselves, so the nearest ancestor with OnClick is
        // pressed.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Settling after each press lets the next assertion see the screen that the press led to.
        settle(2.0)
    }

    @Test
    fun theProfileShowsTheAccountBesideItsMenu() {
        val text = profile("901110001", 30000).text()
        for (shown in listOf("+998901110001", "Balans: 30000 so'm", "Tarif: Tarif yo'q", "Faol sessiyalar", "Faol obunalar", "Hisobni to'ldirish", "To'lovlar tarixi"))
            assertTrue(shown, text.contains(shown))
    }

    @Test
    fun anotherDevicesSessionEndsAfterItsConfirm() {
        // Signing the same phone in first leaves a second session, so the list holds one besides
        // the current device.
        AppHarness.signIn("901110002")
        val screen = profile("901110002").apply { press("Faol sessiyalar") }
        assertTrue(screen.text().contains("Joriy qurilma"))
        screen.press("Sessiyani yakunlash")
        screen.press("Ha")
        // With the other session ended no end button remains, so the current device row has none.
        assertFalse(screen.text().contains("Sessiyani yakunlash"))
        assertTrue(screen.text().contains("Joriy qurilma"))
    }

    @Test
    fun loggingOutClearsTheTokenAndOpensTheAuthGraph() {
        val screen = profile("901110003").apply { press("Faol sessiyalar") }
        // Events are captured before the logout, so last() is the event the logout caused.
        val events = AppHarness.graphEvents()
        screen.press("Chiqish")
        screen.press("Ha")
        assertEquals(AuthGraphEvent, events.last())
        val manager = LocalUserManager(AppHarness.app)
        // Both stores must be empty: the DataStore key and the preference that YangiInterceptor
        // reads.
        assertNull(runBlocking { AppHarness.app.settingsStore.data.first()[TOKEN_KEY] })
        assertNull(manager.preferences.value.getString(manager.key, null))
    }

    @Test
    fun aSubscriptionIsBoughtFromTheBalanceAndShownActive() {
        val screen = profile("901110004", 30000).apply { press("Faol obunalar") }
        assertTrue(screen.text().contains("Faol obuna yo'q"))
        screen.press("Obuna sotib olish")
        screen.press("Standart")
        screen.press("Ha")
        assertTrue(screen.text().contains("Standart obunasi faollashtirildi"))
        // 30000 less the Standart price leaves 5000, so Standart costs 25000.
        assertTrue(screen.text().contains("Balans: 5000 so'm"))
    }

    @Test
    fun aShortBalanceIsRefused() {
        val screen = profile("901110005", 30000).apply { press("Faol obunalar"); press("Obuna sotib olish") }
        screen.press("Premium")
        screen.press("Ha")
        assertTrue(screen.text().contains("Hisobingizda mablag' yetarli emas"))
        // Premium costs more than 30000, and the refusal leaves the balance unchanged.
        assertTrue(screen.text().contains("Balans: 30000 so'm"))
    }

    @Test
    fun anAmountGivesTheCheckoutQr() {
        val screen = profile("901110006").apply { press("Hisobni to'ldirish"); press("Payme") }
        screen.type("5000")
        screen.press("To'lash")
        assertTrue(screen.text().contains("To'lov uchun QR kodni skanerlang"))
        // The system ends the app in the background and starts it again from its saved state: the
        // open QR is restored, but the new view model has no checkout URL, so the methods show.
        val restored = Screen.restart().apply { settle(3.0) }
        assertFalse(restored.text().contains("To'lov uchun QR kodni skanerlang"))
        // The first argument prints the restored screen text when the payment methods are missing.
        assertTrue(restored.text(), restored.text().contains("Hisobni to'ldirish") && restored.text().contains("Payme"))
    }

    @Test
    fun theHistoryListsThePayments() {
        val screen = profile("901110007", 30000)
        // Moving the balance from 30000 to 1000 is expected to add both a top-up and a debit to
        // the history.
        AppHarness.server.setBalance("998901110007", 1000)
        screen.press("To'lovlar tarixi")
        assertTrue(screen.text().contains("Hisob to'ldirildi"))
        assertTrue(screen.text().contains("Hisobdan yechildi"))
    }
}
