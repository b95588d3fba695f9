/*
 * Builds a ConsentRecord from an asset key, consent data and the id fetched from
 * IdentifierManager; callers must be in a coroutine because creation suspends.
 */
package io.bravovia.consent.factories

import android.content.Context
import io.bravovia.consent.models.ConsentData
import io.bravovia.consent.models.ConsentRecord
import io.bravovia.identifier.IdentifierManager

internal object ConsentRecordFactory {
    suspend fun createConsentRecord(context: Context, assetKey: String, consent: ConsentData): ConsentRecord {
        return ConsentRecord(assetKey, consent, IdentifierManager.fetch(context).id)
    }
}
