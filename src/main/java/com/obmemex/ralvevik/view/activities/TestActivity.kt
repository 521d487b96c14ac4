package com.obmemex.ralvevik.view.activities

import android.os.Bundle
import androidx.activity.viewModels
import com.ralvevik.revamp2022.viewmodel.TestViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A developer screen with no view: opening it runs TestViewModel's live URL request, whose result
 * is only logged.
 */
@AndroidEntryPoint
class TestActivity : Hilt_TestActivity() {

    private val viewModel: TestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadData()
    }
}
