// The start command's host: runs the app under Robolectric (Android's host here) and acts as the
// TV remote and screen. Commands, one a line on standard input: up, down, left, right, ok, back,
// type TEXT, wait SECONDS, shot FILE.png, quit. After each, it prints the screen's semantics text;
// ">" marks the focused node.
package stubs

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.util.ReflectionHelpers
import uz.yangi.yangitvsmart.MainActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun run() {
        val screen = Screen.start()
        screen.settle(2.0)
        println(screen.text())
        for (line in generateSequence { readlnOrNull() }) {
            val command = line.trim().substringBefore(' ')
            val argument = line.trim().substringAfter(' ', "")
            when (command) {
                "quit" -> return
                "up" -> screen.key(KeyEvent.KEYCODE_DPAD_UP)
                "down" -> screen.key(KeyEvent.KEYCODE_DPAD_DOWN)
                "left" -> screen.key(KeyEvent.KEYCODE_DPAD_LEFT)
                "right" -> screen.key(KeyEvent.KEYCODE_DPAD_RIGHT)
                "ok" -> screen.key(KeyEvent.KEYCODE_DPAD_CENTER)
                "back" -> screen.key(KeyEvent.KEYCODE_BACK)
                "type" -> screen.type(argument)
                "wait" -> screen.settle(argument.toDoubleOrNull() ?: 1.0)
                "shot" -> screen.shot(argument)
                "" -> {}
                else -> { println("unknown command: $command"); continue }
            }
            screen.settle(1.0)
            println(screen.text())
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = runCatching { StubServer.start() }.getOrNull()
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            server?.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/** The screen of a started activity, driven as a TV remote drives it. */
class Screen(val activity: android.app.Activity) {
    companion object {
        private var running: ActivityController<MainActivity>? = null

        /**
         * Starts MainActivity, ending the one an earlier start left (one app on a device: its
         * composition stops listening to the app's events). Frames wait for the clock, so an endless
         * animation (a spinner) can't keep the looper busy at one instant.
         */
        fun start(saved: Bundle? = null): Screen {
            running?.let { runCatching { it.pause().stop().destroy() } }
            ShadowChoreographer.setPaused(true)
            // A TV has no touch screen: the remote's keys move focus from the start.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
            val activity = Robolectric.buildActivity(MainActivity::class.java)
            val controller = if (saved == null) activity.setup() else activity.setup(saved)
            running = controller
            return Screen(controller.get())
        }

        /** Starts MainActivity again from the state the running one saved, as after the system ended the app in the background. */
        fun restart(): Screen {
            val saved = Bundle()
            running!!.pause().saveInstanceState(saved).stop().destroy()
            running = null
            return start(saved)
        }
    }

    /**
     * Lets [seconds] of the app's clock pass, in frames of 16 ms, never ahead of the real time gone
     * by, so that background requests finish in real time as they would on a device.
     */
    fun settle(seconds: Double) {
        val looper = shadowOf(Looper.getMainLooper())
        val startReal = System.nanoTime()
        val startClock = SystemClock.uptimeMillis()
        while (SystemClock.uptimeMillis() - startClock < seconds * 1000) {
            val budget = startClock + (System.nanoTime() - startReal) / 1_000_000
            if (SystemClock.uptimeMillis() + 16 <= budget) looper.idleFor(Duration.ofMillis(16)) else Thread.sleep(5)
            layoutPending()
        }
    }

    /** Lays out what changed since the last frame, as a device's draw pass would (Robolectric draws nothing). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layoutPending() {
        fun walk(view: View) {
            if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /** The TV remote: a D-pad device, as a TV's keys come from one (a text field then passes focus on). */
    private val remote = ShadowInputDevice.makeInputDeviceNamed("remote")
        .also { ReflectionHelpers.setField(it, "mSources", InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD) }

    fun key(code: Int) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(0, 0, action, code, 0, 0, remote.id, 0, 0, InputDevice.SOURCE_DPAD)
            shadowOf(event).setDevice(remote)
            activity.dispatchKeyEvent(event)
        }
    }

    /** Sets the focused text field's text, or sends the characters as key presses. */
    fun type(text: String) {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.contains(SemanticsActions.SetText) }
        if (node != null) {
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())?.forEach { activity.dispatchKeyEvent(it) }
    }

    fun shot(file: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file")
    }

    fun roots(): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) found += view.semanticsOwner.unmergedRootSemanticsNode
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        roots().forEach(::walk)
        return all
    }

    /** One line per node that shows something: its text, editable text or description; ">" marks focus. */
    fun text(): String {
        val out = StringBuilder("----- screen\n")
        fun walk(node: SemanticsNode, depth: Int) {
            val config = node.config
            val parts = listOfNotNull(
                config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
                config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" },
                config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
            ).filter { it.isNotEmpty() }
            val focused = config.getOrNull(SemanticsProperties.Focused) == true
            if (parts.isNotEmpty() || focused) {
                out.append("  ".repeat(depth)).append(if (focused) "> " else "  ").append(parts.joinToString(" ")).append('\n')
            }
            node.children.forEach { walk(it, depth + 1) }
        }
        roots().forEach { walk(it, 0) }
        return out.append("-----").toString()
    }
}
