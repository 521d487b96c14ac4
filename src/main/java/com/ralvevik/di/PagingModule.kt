/*
 * Provides factory lambdas instead of paging-source instances, because the Paging library needs a
 * new PagingSource each time the old one is invalidated. Every call to a lambda builds a fresh
 * source around the same injected NewsServiceRepository.
 */
package com.ralvevik.di

import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.EditorChoicePagingSource
import com.ralvevik.paging.LifeTechNewsPagingSource
import com.ralvevik.paging.NotifyCentrePagingSource
import com.ralvevik.paging.SportsNewsPagingSource
import dagger.Module
import dagger.Provides

@Module
class PagingModule {

    @Provides
    fun provideLifeTechNewsPagingSource(newsApi: NewsServiceRepository): () -> LifeTechNewsPagingSource = {
        LifeTechNewsPagingSource(newsApi)
    }

    @Provides
    fun provideNotifyCentrePagingSource(apiServiceWrapper: NewsServiceRepository): () -> NotifyCentrePagingSource = {
        NotifyCentrePagingSource(apiServiceWrapper)
    }

    @Provides
    fun provideSportsNewsPagingSource(sportsApi: NewsServiceRepository): () -> SportsNewsPagingSource = {
        SportsNewsPagingSource(sportsApi)
    }

    /**
     * Unlike the other factories, this one also passes NetworkConfig into
     * EditorChoicePagingSource.
     */
    @Provides
    fun provideImportantNewsPagingSource(nowService: NewsServiceRepository, networkConfig: NetworkConfig): () -> EditorChoicePagingSource = {
        EditorChoicePagingSource(nowService, networkConfig)
    }

}
