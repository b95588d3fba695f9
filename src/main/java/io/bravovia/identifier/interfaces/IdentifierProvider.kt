/*
 * Contract for suspending code that produces an Identifier from an Android Context.
 */
package io.bravovia.identifier.interfaces

import android.content.Context
import io.bravovia.identifier.Identifier

/**
 * Fetches an [Identifier].
 */
internal interface IdentifierProvider {
    suspend fun fetchIdentifier(context: Context): Identifier
}
