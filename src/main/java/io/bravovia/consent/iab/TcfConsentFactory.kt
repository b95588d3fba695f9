/*
 * Turns an IAB TCF consent string into ConsentData tagged with ConsentSource.IAB. fromString
 * parses the raw value into a TcfString, then fromTcfString copies the update time, derived
 * purposes and original string. Parsing errors are not caught here and reach the caller.
 */
package io.bravovia.consent.iab

import io.bravovia.consent.iab.extensions.purposes
import io.bravovia.consent.iab.models.TcfString
import io.bravovia.consent.models.ConsentData
import io.bravovia.consent.models.ConsentSource

internal object TcfConsentFactory {
    internal fun fromTcfString(consent: TcfString): ConsentData {
        return ConsentData(consent.lastUpdated, purposes(consent), consent.iabString, ConsentSource.IAB)
    }

    internal fun fromString(value: String): ConsentData {
        return value
            .run(::TcfString)
            .run(TcfConsentFactory::fromTcfString)
    }
}
