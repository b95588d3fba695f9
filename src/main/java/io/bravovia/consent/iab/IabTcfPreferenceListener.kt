/*
 * Watches shared preferences for the IAB TCF consent string and forwards it to ConsentManager. It
 * stores the value once when the listener starts and again each time that key changes. Any
 * exception from reading the string, the emptiness check or setIabString is caught by runCatching,
 * so a missing or bad value leaves stored consent untouched. The Boolean outcome is ignored by
 * both callers.
 */
package io.bravovia.consent.iab

import android.content.SharedPreferences
import io.bravovia.BravoviaLog
import io.bravovia.consent.ConsentManager
import io.bravovia.extensions.requireNotEmpty
import io.bravovia.preferences.PreferenceListener

internal object IabTcfPreferenceListener : PreferenceListener() {
    private fun storeIabString(sp: SharedPreferences): Boolean {
        val result = runCatching {
            val iabString = sp.getString("IABTCF_TCString", null)
            iabString.requireNotEmpty()
            BravoviaLog.d("Detected IAB TC string: $iabString")

            ConsentManager.setIabString(context, iabString)
        }

        return result.isSuccess
    }

    override fun onStart(sp: SharedPreferences) {
        super.onStart(sp)

        storeIabString(sp)
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        // Other keys are ignored.
        if (key == "IABTCF_TCString") {
            storeIabString(sp)
        }
    }
}
