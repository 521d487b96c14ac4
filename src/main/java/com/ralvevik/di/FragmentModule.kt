package com.ralvevik.di

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.adapter.ShareButtonClickListener
import com.ralvevik.revamp2022.view.ui.newslist.FragmentName
import dagger.Module
import dagger.Provides
import timber.log.Timber

/**
 * This is a Dagger module. We use this to bind our Fragment class names.
 * The binding values don't need to be static as they're all inside this Module class.
 */
@Module
class FragmentModule {
  /**
   * Takes the runtime class's simple name, so it names the concrete Fragment subclass.
   */
  @Provides
  fun provideFragmentName(fragment: Fragment): FragmentName = FragmentName(fragment.javaClass.simpleName)

  @Provides
  fun provideLifecycle(fragment: Fragment): Lifecycle = fragment.lifecycle

  @Provides
  fun provideShareButtonClickListener(fragment: Fragment): ShareButtonClickListener {
    return object : ShareButtonClickListener {
      override fun onButtonClick(text: String) {
        // Any failure is logged and swallowed rather than crashing the click. That includes
        // requireContext throwing for a fragment that is no longer attached.
        try {
          val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
          }
          // The context is read at click time, so the listener holds the fragment, not a context
          // captured at provide time.
          fragment.requireContext().run {
            startActivity(Intent.createChooser(intent, getString(R.string.sharing)))
          }

        } catch (ex: Exception) {
          Timber.e(ex, "-44 , provideShareButtonClickListener : %s", ex.message)
        }

      }
    }
  }
}
