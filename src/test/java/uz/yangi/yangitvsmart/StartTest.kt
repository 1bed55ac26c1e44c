package uz.yangi.yangitvsmart

import com.garvira.SingletonComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Screen

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun mainActivityStartsThroughTheHiltComponentAndShowsTheRootComposition() {
        val activity = Screen.start().also { it.settle(1.0) }.activity as MainActivity
        val application = activity.application as YangiApplication
        assertTrue(application.generatedComponent() is SingletonComponent)
        assertTrue(activity.injected)
        // The activity shows exactly one Compose root.
        assertEquals(1, Screen(activity).roots().size)
    }
}
