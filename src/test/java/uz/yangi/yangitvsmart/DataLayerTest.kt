package uz.yangi.yangitvsmart

import androidx.paging.PagingSource
import com.garvira.TvChannelPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.OtpData
import uz.yangi.yangitvsmart.data.models.watch.WatchData

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val api get() = AppHarness.api

    @Before
    fun signedOut() = AppHarness.signedOut()

    @Test
    fun theInterceptorSendsTheStoredTokenAndKeepsAnExplicitOne() = runBlocking {
        // No token is stored yet, so the server answers 401, which Retrofit throws as
        // HttpException.
        val status = runCatching { api.checkToken() }.exceptionOrNull() as HttpException
        assertEquals(401, status.code())
        // This token is never stored; it only names a second session.
        val other = AppHarness.signIn("935550001")
        AppHarness.storeToken(AppHarness.signIn("935550002"))
        assertEquals(200, api.checkToken().code)
        // logout carries the other session's own header: that session ends, the stored one stays.
        api.logout("Bearer $other")
        assertEquals(200, api.checkToken().code)
    }

    @Test
    fun aPagedListEndsOnTheLastPage() = runBlocking {
        AppHarness.storeToken(AppHarness.signIn("935550003"))
        val source = TvChannelPagingSource(api, 1, 0)
        // The key is null (first page) and the load size is 4. The next key after page 1 is 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 4, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.nextKey)
        val last = source.load(PagingSource.LoadParams.Append(2, 4, false)) as PagingSource.LoadResult.Page
        // The server's last page gives no next key, so paging stops there.
        assertNull(last.nextKey)
    }

    @Test
    fun theDeserializersPickTheVariantByShape() {
        val gson = (AppHarness.app.generatedComponent() as DaggerYangiApplication_HiltComponents_SingletonC.SingletonCImpl).provideGsonProvider.get()
        fun watch(json: String) = gson.fromJson(json, WatchData::class.java)
        // 403 gives NoSubscription whatever data is. With 200, an object gives WatchSingle and an
        // array gives WatchMulti.
        assertTrue(watch("""{"code":403,"message":"no","data":null}""") is WatchData.NoSubscription)
        assertTrue(watch("""{"code":200,"message":"ok","data":{}}""") is WatchData.WatchSingle)
        assertTrue(watch("""{"code":200,"message":"ok","data":[]}""") is WatchData.WatchMulti)
        fun otp(data: String) = gson.fromJson("""{"code":200,"message":"ok","data":$data}""", CheckOtpResponse::class.java).data
        // One session in the array means the sign-in succeeded; two or more give the session list.
        assertEquals(OtpData.SessionSuccess("t", null), otp("""[{"token":"t","name":null}]"""))
        assertTrue(otp("""[{"token":"a","device_model":"TV"},{"token":"b","device_model":"TV"}]""") is OtpData.MultipleSessions)
    }
}
