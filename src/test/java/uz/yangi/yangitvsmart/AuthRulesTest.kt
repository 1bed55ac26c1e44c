package uz.yangi.yangitvsmart

import com.garvira.OtpCheckResult
import com.garvira.signedInGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    @Test
    fun thePhoneNeedsNineDigitsAndAnOperatorPrefix() {
        AppHarness.signedOut()
        val screen = AppHarness.start()
        // Five digits give the incomplete-number message.
        screen.dial("12345")
        screen.press("Tasdiqlash")
        assertTrue(screen.text().contains("Telefon raqamini to'liq kiriting"))
        // These digits add to the earlier five, making "123456789": nine digits, but the prefix is
        // refused.
        screen.dial("6789")
        screen.press("Tasdiqlash")
        assertTrue(screen.text().contains("Faqat O'zbekiston raqamlari qabul qilinadi"))
        // A refused number never reaches the server, so no code exists for it.
        assertEquals(null, AppHarness.server.lastOtp("123456789"))
    }

    @Test
    fun aSignedInNumberOpensTheStoreForTheReviewNumberNothingOnAnEmulatorElseMain() {
        val app = AppHarness.app
        assertEquals(OtpCheckResult.MAIN, signedInGraph("901234567", app))
        assertEquals(OtpCheckResult.PLAY_STORE, signedInGraph("112223344", app))
        // The same number that gave MAIN above gives NOTHING once the fingerprint looks like an
        // emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:15/AE3A/1:user/release-keys")
        assertEquals(OtpCheckResult.NOTHING, signedInGraph("901234567", app))
    }
}
