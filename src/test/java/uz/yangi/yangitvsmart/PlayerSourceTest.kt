package uz.yangi.yangitvsmart

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import com.garvira.AesCtrDataSource
import com.garvira.DataSourceFactory
import com.garvira.DetectingDataSource
import com.garvira.EncryptedDataSource
import com.garvira.WatchViewModel
import java.time.Duration
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.yangi.yangitvsmart.data.models.watch.WatchData
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchWindowState

/** The player's rules: its sources pick plain, AES or YTV by what the stream ends with; controls hide after 7 s. */
@RunWith(RobolectricTestRunner::class)
class PlayerSourceTest {
    /**
     * The path is relative to the working directory, so the tests must run from the project root.
     */
    private val plain = File("stubs/server/media/sample.mp3").readBytes()

    private fun open(url: String): Pair<Any?, ByteArray> {
        val source = DataSourceFactory(DefaultHttpDataSource.Factory()).createDataSource() as DetectingDataSource
        source.open(DataSpec(Uri.parse(url)))
        // currentSource is the source chosen for this stream by open.
        return source.currentSource to DataSourceUtil.readToEnd(source).also { source.close() }
    }

    @Test
    fun eachStreamIsDetectedAndReadsAsThePlainMedia() {
        AppHarness.signedOut()
        AppHarness.storeToken(AppHarness.signIn("901112244"))
        val single = runBlocking { AppHarness.api.watch(101) } as WatchData.WatchSingle
        val ytv = runBlocking { AppHarness.api.watch(103) } as WatchData.WatchSingle
        // Movie 101's 360A stream is plain and its 720A stream is AES; movie 103's 720A stream is
        // YTV.
        val (plainSource, plainBytes) = open(single.watchSingleResponse.data.`360A`[0])
        assertTrue(plainSource is DefaultHttpDataSource)
        assertArrayEquals(plain, plainBytes)
        val (aesSource, aesBytes) = open(single.watchSingleResponse.data.`720A`[0])
        assertTrue(aesSource is AesCtrDataSource)
        // Only the first plain.size bytes are compared; any bytes after them are not checked.
        assertArrayEquals(plain, aesBytes.copyOf(plain.size))
        val (ytvSource, ytvBytes) = open(ytv.watchSingleResponse.data.`720A`[0])
        assertTrue(ytvSource is EncryptedDataSource)
        assertArrayEquals(plain, ytvBytes)
    }

    @Test
    fun controlsHideSevenSecondsAfterTheyWereLastShown() {
        val viewModel = WatchViewModel(SavedStateHandle(mapOf("url" to "[]")))
        val looper = shadowOf(Looper.getMainLooper())
        // The 5 s pass first, so the 7 s count from showControls, not from creation.
        looper.idleFor(Duration.ofSeconds(5))
        viewModel.showControls()
        looper.idleFor(Duration.ofMillis(6900))
        assertEquals(WatchWindowState.Controls, viewModel.windowState.value)
        // 6900 + 200 = 7100 ms after showing, past the 7 s, so the controls are gone.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(WatchWindowState.None, viewModel.windowState.value)
    }
}
