/*
 * Reports whether the AppConsent SDK class is on the classpath; it serves as a lazy initializer.
 */
package io.bravovia.consent.sfbx

import io.bravovia.extensions.classExists

internal object SdkExistsCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return classExists("com.sfbx.appconsentv3.ui.AppConsentSDK")
    }
}
