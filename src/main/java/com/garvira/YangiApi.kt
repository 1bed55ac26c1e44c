package com.garvira

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import uz.yangi.yangitvsmart.data.models.active_subscriptions.ActiveSubscriptionsResponse
import uz.yangi.yangitvsmart.data.models.banner.BannerResponse
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.content_detail.ContentDetailResponse
import uz.yangi.yangitvsmart.data.models.detail.DetailResponse
import uz.yangi.yangitvsmart.data.models.genre.GenreResponse
import uz.yangi.yangitvsmart.data.models.main.MainResponse
import uz.yangi.yangitvsmart.data.models.merchant.MerchantResponse
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse
import uz.yangi.yangitvsmart.data.models.payment_history.PaymentHistoryResponse
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.data.models.sessions.SessionsResponse
import uz.yangi.yangitvsmart.data.models.subscriptions.SubscriptionsResponse
import uz.yangi.yangitvsmart.data.models.tv.TvChannelsResponse
import uz.yangi.yangitvsmart.data.models.tv.TvGroupsResponse
import uz.yangi.yangitvsmart.data.models.version.CheckVersionResponse
import uz.yangi.yangitvsmart.data.models.watch.WatchData

/** The app's one backend service. Paths are relative to the base URL, which ends in "/". */
interface YangiApi {

    /** data.is_update is true when [version] is below the minimum the backend supports. */
    @GET("version/check")
    suspend fun checkVersion(@Query("version") version: String): CheckVersionResponse

    /** [phone] is the full number, "998" and 9 digits. */
    @FormUrlEncoded
    @POST("auth/send-otp")
    suspend fun sendOtp(@Field("phone") phone: String): SendOtpResponse

    /** code 403 means a wrong code; data is a token, or the session list when the device limit is reached. */
    @FormUrlEncoded
    @POST("auth/check-otp")
    suspend fun checkOtp(@Field("phone") phone: String, @Field("code") code: String): CheckOtpResponse

    /** Ends the chosen session ([token] from the session list) and signs in; answers like [checkOtp]. */
    @FormUrlEncoded
    @POST("auth/delete-session")
    suspend fun deleteSession(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("token") token: String
    ): CheckOtpResponse

    /** Token check: succeeds only while the stored token is a live session. */
    @GET("auth/check")
    suspend fun checkToken(): BasicResponse

    /** Ends the session whose token is given ("Bearer " + device_token): the own one or another listed one. */
    @POST("auth/logout")
    suspend fun logout(@Header("Authorization") token: String): BasicResponse

    /**
     * Form-encoded, so name is sent as a form field and not as a JSON body.
     */
    @FormUrlEncoded
    @POST("profile/name")
    suspend fun postName(@Field("name") name: String): BasicResponse

    /**
     * A suspend call returning a body throws Retrofit's HttpException on a non-2xx status. Codes
     * such as 402 and 403 that come inside the body are returned normally.
     */
    @GET("profile")
    suspend fun getProfile(): ProfileResponse

    /**
     * The stored token is added by YangiInterceptor; only logout passes its own Authorization
     * header.
     */
    @GET("sessions")
    suspend fun getSessions(): SessionsResponse

    @GET("banners")
    suspend fun getBanners(): BannerResponse

    @GET("main")
    suspend fun getMain(): MainResponse

    /** All genres in one page. */
    @GET("genres")
    suspend fun getGenres(): GenreResponse

    /**
     * id fills the path segment and page goes in the query string; the genre list below takes the
     * same shape.
     */
    @GET("categories/{id}/movies")
    suspend fun getMoviesByCategory(@Path("id") id: Int, @Query("page") page: Int): DetailResponse

    @GET("genres/{id}/movies")
    suspend fun getMoviesByGenre(@Path("id") id: Int, @Query("page") page: Int): DetailResponse

    /** Search: titles containing [query] as text. */
    @GET("movies/search")
    suspend fun searchMovies(@Query("q") query: String, @Query("page") page: Int): DetailResponse

    /** The user's favourites. */
    @GET("favorites")
    suspend fun getFavorites(@Query("page") page: Int): DetailResponse

    /**
     * Adding and removing a favourite use the same path and differ only by HTTP method.
     */
    @POST("favorites/{id}")
    suspend fun addFavorite(@Path("id") id: Int): BasicResponse

    @DELETE("favorites/{id}")
    suspend fun removeFavorite(@Path("id") id: Int): BasicResponse

    /**
     * The detail screen reads this together with watch and getRelated, all keyed by the same
     * content id.
     */
    @GET("content/{id}")
    suspend fun contentDetail(@Path("id") id: Int): ContentDetailResponse

    /** Movies that share a genre with the content (the detail screen's related list), one page. */
    @GET("content/{id}/related")
    suspend fun getRelated(@Path("id") id: Int): DetailResponse

    /** Read through WatchResponseDeserializer: data object = one movie, array = seasons, code 403 = no subscription. */
    @GET("content/{id}/watch")
    suspend fun watch(@Path("id") id: Int): WatchData

    /**
     * The groups come in one response; each group's channels are paged through getTvChannels.
     */
    @GET("tv/groups")
    suspend fun getTvGroups(): TvGroupsResponse

    /** A channel's url is null while the user lacks its tariff. */
    @GET("tv/groups/{id}/channels")
    suspend fun getTvChannels(@Path("id") id: Int, @Query("page") page: Int): TvChannelsResponse

    @GET("merchants")
    suspend fun getMerchants(): MerchantResponse

    @GET("subscriptions")
    suspend fun getSubscriptions(): SubscriptionsResponse

    @GET("subscriptions/active")
    suspend fun getActiveSubscriptions(): ActiveSubscriptionsResponse

    /** Pays from the balance; a short balance gives code 402 and a message, not an HTTP error. */
    @FormUrlEncoded
    @POST("subscriptions/buy")
    suspend fun buySubscription(@Field("id") id: Int): BasicResponse

    /**
     * Paged by the page query parameter, like the movie lists.
     */
    @GET("payments/history")
    suspend fun getPaymentHistory(@Query("page") page: Int): PaymentHistoryResponse
}
