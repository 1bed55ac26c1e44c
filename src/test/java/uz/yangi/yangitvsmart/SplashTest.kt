package uz.yangi.yangitvsmart

import com.garvira.AuthGraphEvent
import com.garvira.OtpCheckResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun signedOut() = AppHarness.signedOut()

    @Test
    fun aNewUserLeavesTheSplashForTheAuthGraph() {
        val events = AppHarness.graphEvents()
        val screen = AppHarness.start()
        assertEquals(listOf(AuthGraphEvent), events)
        // Once the splash is left for the auth graph, its title is no longer on screen.
        assertFalse(screen.text().contains("Yangi TV"))
    }

    @Test
    fun anAcceptedStoredTokenLeadsToTheMainGraph() {
        AppHarness.storeToken(AppHarness.signIn("901234567"))
        val events = AppHarness.graphEvents()
        AppHarness.start()
        assertEquals(listOf(OtpCheckResult.MAIN), events)
    }

    @Test
    fun aTokenTheServerRefusesShowsTheErrorState() {
        AppHarness.storeToken("not-a-session")
        val events = AppHarness.graphEvents()
        val screen = AppHarness.start()
        // A refused token opens no graph; the splash stays and offers a retry.
        assertEquals(emptyList<Any>(), events)
        assertTrue(screen.text().contains("Qayta urinish"))
    }
}
