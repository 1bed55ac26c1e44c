package uz.yangi.yangitvsmart

import com.garvira.ErrorMessage
import com.garvira.PaymentViewModel
import com.garvira.SuccessState
import com.garvira.paymentMethods
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The top-up's rules: the minimum amount, and the checkout URL of Payme and of Click. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    private lateinit var vm: PaymentViewModel

    @Before
    fun merchantsLoaded() {
        AppHarness.signedOut()
        AppHarness.storeToken(AppHarness.signIn("901110010"))
        val component = AppHarness.app.generatedComponent() as DaggerYangiApplication_HiltComponents_SingletonC.SingletonCImpl
        vm = PaymentViewModel(component.provideProfileUseCasesProvider.get(), component.provideResourceProvider.get())
        // The merchants are set directly instead of being loaded, so proceed has them at once.
        vm.merchantState.value = SuccessState(runBlocking { AppHarness.api.getMerchants() })
        // 42 shows up in both URLs: as ac.account_id for Payme and transaction_param for Click.
        vm.accountId.value = 42
    }

    private fun checkout(method: String, amount: String): Any {
        vm.selectPayment(paymentMethods.first { it.name == method })
        vm.amountInput.value = amount
        vm.proceed()
        return vm.urlState.value
    }

    @Test
    fun anAmountUnder1000IsRefused() {
        // 999 is one below the 1000 minimum.
        assertEquals(ErrorMessage("Eng kam summa 1000 so'm"), checkout("Payme", "999"))
    }

    @Test
    fun paymeTakesTheAmountInTiyinBase64Encoded() {
        // 5000 so'm is 500000 tiyin (×100). The fields are joined with ';' and the whole is
        // Base64-encoded.
        val params = Base64.getEncoder().encodeToString("m=stub0000merchant0000payme;ac.account_id=42;a=500000".toByteArray())
        assertEquals(SuccessState("https://checkout.paycom.uz/$params"), checkout("Payme", "5000"))
    }

    @Test
    fun clickTakesThePlainAmountAndTheAccount() {
        val url = "https://my.click.uz/services/pay?service_id=44556&merchant_id=11223&amount=5000&transaction_param=42&return_url=https://click.uz&card_type"
        assertEquals(SuccessState(url), checkout("Click", "5000"))
    }
}
