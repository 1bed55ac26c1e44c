package com.garvira

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored token as a Bearer Authorization header, unless the request carries its own. */
class YangiInterceptor(private val tokenUseCases: TokenUseCases) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val manager = tokenUseCases.repository.userManager
        val token = manager.preferences.value.getString(manager.key, null)
        // A request that already has an Authorization header, as logout does, keeps it. With no
        // stored token, the request goes out unchanged.
        if (token == null || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
