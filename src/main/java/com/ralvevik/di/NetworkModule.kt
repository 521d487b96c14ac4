/*
 * Builds the app's single shared OkHttpClient and the five Retrofit service interfaces that all
 * use it, for Dagger to inject. Each request first passes DynamicUrlInterceptor, then the optional
 * stub-server rewrite, then the logging interceptor, so logs show the final URL. Every Retrofit
 * service uses the injected Gson for JSON. MiscApiService, NewsApi and AppService share the portal
 * base URL, while NowService and SportsApi each have their own host.
 */
package com.ralvevik.di

import com.google.gson.Gson
import com.ralvevik.data.remote.api.AppService
import com.ralvevik.data.remote.api.MiscApiService
import com.ralvevik.data.remote.api.NewsApi
import com.ralvevik.data.remote.api.NowService
import com.ralvevik.data.remote.api.SportsApi
import com.ralvevik.data.remote.interceptor.AppHttpLogger
import com.ralvevik.data.remote.interceptor.DynamicUrlInterceptor
import com.ralvevik.data.remote.interceptor.RandomErrorInterceptor
import dagger.Module
import dagger.Provides
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * AppHttpLogger builds the interceptor at BASIC level, which logs request and response lines
     * but no headers or bodies.
     */
    @Singleton
    @Provides
    fun provideHttpLogging(logger: AppHttpLogger): HttpLoggingInterceptor = logger.createInterceptor(HttpLoggingInterceptor.Level.BASIC)

    @Singleton
    @Provides
    fun provideHttpClient(
        logging: HttpLoggingInterceptor,
        randomError: RandomErrorInterceptor,
        dynamicUrlInterceptor: DynamicUrlInterceptor,
    ): OkHttpClient {
        // Set by a run or test (-Dstub.server=http://127.0.0.1:8765): every request goes to that
        // server with its path and query kept. Unset: no change.
        val stubServer = System.getProperty("stub.server")?.toHttpUrlOrNull()

        // OkHttp runs application interceptors in the order they are added, so moving the logging
        // interceptor earlier would log URLs before the stub rewrite.
        return OkHttpClient.Builder()
            .readTimeout(20L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .dns(object : Dns { override fun lookup(hostname: String) =
                // Every resolved address is returned so OkHttp can move to the next one when a
                // connection fails. A failed lookup throws to the caller.
                InetAddress.getAllByName(hostname).toList()
            })
            .connectTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(dynamicUrlInterceptor)
            .apply {
                if (stubServer != null) addInterceptor { chain ->
                    val url = chain.request().url.newBuilder()
                        .scheme(stubServer.scheme).host(stubServer.host).port(stubServer.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }
            .addInterceptor(logging)
            .build()
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and relative endpoint paths
     * resolve against this portal root.
     */
    @Singleton
    @Provides
    fun provideNewsAppService(okHttpClient: OkHttpClient, gson: Gson): MiscApiService {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://portal.example/")
            .build()
            .create(MiscApiService::class.java)
    }

    /**
     * NowService is the one service built on the CDN host.
     */
    @Singleton
    @Provides
    fun provideApiService(okHttpClient: OkHttpClient, gson: Gson): NowService {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://cdn.example/")
            .build()
            .create(NowService::class.java)
    }

    @Singleton
    @Provides
    fun provideNewsApi(okHttpClient: OkHttpClient, gson: Gson): NewsApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://portal.example/")
            .build()
            .create(NewsApi::class.java)
    }

    /**
     * SportsApi uses its own scores host, but the stub property still redirects it like the rest.
     */
    @Singleton
    @Provides
    fun provideSportsApi(okHttpClient: OkHttpClient, gson: Gson): SportsApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://scores.example/")
            .build()
            .create(SportsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAppService(okHttpClient: OkHttpClient, gson: Gson): AppService {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://portal.example/")
            .build()
            .create(AppService::class.java)
    }
}
