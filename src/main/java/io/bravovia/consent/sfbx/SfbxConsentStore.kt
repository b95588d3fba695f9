/*
 * Answers vendor consent questions from the SFBX consent response, which is cached in memory until
 * reset clears it. Every response-based lookup goes through loadConsentResponse. The getters wrap
 * their reads in runCatching, so any failure yields null, and hasVendor and hasExtraVendor turn
 * that null into false. getVendorConsent and getExtraVendorConsent return null for a vendor that
 * is not active, and otherwise whether it has consented. Extra-vendor consents come from a
 * comma-separated string in the default shared preferences instead of the cached response.
 */
package io.bravovia.consent.sfbx

import android.content.Context
import androidx.preference.PreferenceManager
import io.bravovia.consent.sfbx.factories.SfbxConsentFactory
import io.bravovia.consent.sfbx.models.SfbxConsentResponse
import io.bravovia.consent.sfbx.models.SfbxExtraVendor
import io.bravovia.consent.sfbx.models.SfbxSession
import io.bravovia.consent.sfbx.models.SfbxVendor

internal object SfbxConsentStore {
    private var sessionCache: SfbxSession? = null
    private var consentCache: SfbxConsentResponse? = null
    /**
     * The class check runs once, on first access, and its result is kept for the life of the
     * process.
     */
    private val sdkAvailable by lazy(SdkExistsCheck)

    // Returns the cached response, or creates and caches a new one
    private fun loadConsentResponse(context: Context): SfbxConsentResponse? {
        // A null from the factory is not cached, so the next call tries again.
        return consentCache ?: SfbxConsentFactory.createConsentResponse(context)?.also {
            consentCache = it
        }
    }

    internal fun hasVendor(context: Context, id: String): Boolean {
        return getActiveVendors(context)
            ?.any { it.id == id }
            ?: false
    }

    internal fun isSdkAvailable(): Boolean {
        return sdkAvailable
    }

    internal fun getVendorConsent(context: Context, id: String): Boolean? {
        return when {
            // For example, active vendor "5" with consentStatus 2 gives false, while an inactive
            // or unknown "5" gives null.
            hasVendor(context, id) -> getConsentedVendorIds(context)?.contains(id) == true
            else -> null
        }
    }

    internal fun getExtraVendorConsent(context: Context, id: String): Boolean? {
        return when {
            // An active extra vendor that is missing from the stored list, or has no list stored
            // at all, yields false.
            hasExtraVendor(context, id) -> getExtraVendorConsents(context)?.contains(id) == true
            else -> null
        }
    }

    internal fun hasExtraVendor(context: Context, id: String): Boolean {
        return getActiveExtraVendors(context)
            ?.any { it.id == id }
            ?: false
    }

    internal fun getActiveVendors(context: Context): List<SfbxVendor>? {
        return runCatching {
            loadConsentResponse(context)?.vendorList?.vendors?.filter { it.isActive }
        }.getOrNull()
    }

    internal fun getActiveExtraVendors(context: Context): List<SfbxExtraVendor>? {
        return runCatching {
            loadConsentResponse(context)?.vendorList?.extraVendors?.filter { it.isActive }
        }.getOrNull()
    }

    internal fun getConsentedVendorIds(context: Context): List<String>? {
        return runCatching {
            loadConsentResponse(context)
                ?.vendorList
                ?.vendors
                ?.filter { it.consentStatus == 1 }
                ?.mapNotNull { it.id }
        }.getOrNull()
    }

    internal fun getExtraVendorConsents(context: Context): List<String>? {
        return runCatching {
            // For example, "a,b" becomes [a, b], and no stored value gives null. Entries are not
            // trimmed, so " b" does not equal "b".
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("SFBXTCF_ExtraVendorConsents", null)?.split(',')
        }.getOrNull()
    }

    /**
     * SfbxPreferenceListener calls this when watched keys change, so the next lookup reloads the
     * response.
     */
    fun reset() {
        sessionCache = null
        consentCache = null
    }
}
