package io.bravovia.consent.iab.extensions

import io.bravovia.consent.iab.models.TcfString
import io.bravovia.consent.models.ConsentData

/**
 * Creates an [TcfString] from an [ConsentData]
 *
 * Will return `null` if an [TcfString] cannot be created
 * from the given [ConsentData]
 */
fun ConsentData.toTcfString(): TcfString? {
    // Any exception from the TcfString constructor becomes null instead of propagating.
    return runCatching { TcfString(this) }
        .getOrNull()
}
