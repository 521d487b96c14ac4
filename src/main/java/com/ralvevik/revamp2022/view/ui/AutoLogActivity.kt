package com.ralvevik.revamp2022.view.ui

import com.ralvevik.revamp2022.view.ui.base.BaseAdActivity

/**
 * Back presses still route to activityOnBackPressed; here it finishes, as the system back does,
 * and subclasses such as SearchActivity override it.
 */
abstract class AutoLogActivity : BaseAdActivity() {
    override fun activityOnBackPressed() {
        finish()
    }
}
