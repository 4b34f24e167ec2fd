package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity

/**
 * Debug screen that hosts [NetworkMetricsFragment] full screen, in the window's content frame.
 */
class NetworkMetricsActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores the fragment itself after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NetworkMetricsFragment.newInstance())
                .commit()
        }
    }
}
