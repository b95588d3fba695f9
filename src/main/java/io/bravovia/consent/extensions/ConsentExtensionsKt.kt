/*
 * Adds ConsentManager guards that throw IllegalArgumentException when consent data is missing or
 * personal data collection is not allowed.
 */
package io.bravovia.consent.extensions

import android.content.Context
import io.bravovia.consent.ConsentManager
import io.bravovia.consent.models.ConsentData

fun ConsentManager.requireConsentData(
    context: Context,
    lazyMessage: () -> Any = ConsentRequiredMessage
): ConsentData {
    // The message lambda is only invoked when get returns null.
    return requireNotNull(get(context), lazyMessage)
}

fun ConsentManager.requireCanCollectPersonalData(
    context: Context,
    lazyMessage: () -> Any = DataCollectionRequiredMessage
) {
    require(canCollectPersonalData(context), lazyMessage)
}
