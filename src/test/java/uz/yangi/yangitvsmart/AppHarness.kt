package uz.yangi.yangitvsmart

import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import com.garvira.GraphEvent
import com.garvira.EventBus
import com.garvira.LocalUserManager
import com.garvira.UserPreferenceProvider
import com.garvira.YangiApi
import com.garvira.settingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import stubs.Screen
import stubs.StubServer
import uz.yangi.yangitvsmart.data.models.otp.OtpData

/** What the tests share: the stub server, the app's own component, a started MainActivity. */
object AppHarness {
    /**
     * Lazy, so the stub server starts once per JVM on first use and is shared by every test after
     * that.
     */
    val server: StubServer by lazy { StubServer.start() }

    val app: YangiApplication get() = RuntimeEnvironment.getApplication() as YangiApplication

    /** The API exactly as the app's Hilt component builds it. */
    val api: YangiApi
        get() = (app.generatedComponent() as DaggerYangiApplication_HiltComponents_SingletonC.SingletonCImpl).provideApiInstanceProvider.get()

    /** A new app starts signed out; the DataStore outlives a test's application, so it is emptied. */
    fun signedOut() {
        // Touching the property makes sure the server is running before the app makes any call.
        server
        // Clears the events an earlier test left, so a new collector does not get them replayed.
        EventBus.graphEvents.resetReplayCache()
        // The DataStore outlives the application, so without this a token stored by one test would
        // sign in the next.
        runBlocking { app.settingsStore.edit { it.clear() } }
    }

    /** Signs [phone] (9 digits) in on the stub server and returns its token. */
    fun signIn(phone: String): String = runBlocking {
        // The API takes the number with 998 in front, for example "901234567" becomes
        // "998901234567". lastOtp is keyed by the 9 digits.
        api.sendOtp("998$phone")
        val data = api.checkOtp("998$phone", server.lastOtp(phone)).data
        (data as OtpData.SessionSuccess).token!!
    }

    /** Stores the token as a completed sign-in leaves it. */
    fun storeToken(token: String) = runBlocking {
        UserPreferenceProvider(LocalUserManager(app)).persist(token)
    }

    /** The graph events the root receives from now on. */
    fun graphEvents(): List<GraphEvent> {
        val events = mutableListOf<GraphEvent>()
        // With Unconfined, the collector subscribes before launch returns, so nothing emitted
        // after this call is missed. The list fills as events arrive.
        CoroutineScope(Dispatchers.Unconfined).launch { EventBus.graphEvents.collect { events += it } }
        return events
    }

    fun start(seconds: Double = 5.0): Screen {
        // Settles 5 s by default, which is enough for the splash to pick a graph.
        return Screen.start().also { it.settle(seconds) }
    }
}
