/*
 * Reacts to changes in two SFBX preference keys by clearing the SfbxConsentStore caches and
 * scheduling ConsentManager.invalidate on the main thread. Changes are debounced: each one cancels
 * the pending refresh and posts a new one 500 ms later, so a burst of changes leads to a single
 * invalidation.
 */
package io.bravovia.consent.sfbx

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import io.bravovia.consent.ConsentManager
import io.bravovia.preferences.PreferenceListener

internal object SfbxPreferenceListener : PreferenceListener() {
    private val watchedKeys = listOf("SFBXTCF_ExtraVendorConsents", "key_state")
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val refreshTask: Runnable = Runnable {
        ConsentManager.invalidate(context)
    }

    private fun scheduleRefresh() {
        mainHandler.removeCallbacks(refreshTask)
        mainHandler.postDelayed(refreshTask, 500)
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        if (!watchedKeys.contains(key)) {
            return
        }

        SfbxConsentStore.reset()
        scheduleRefresh()
    }
}
