/*
 * Supplies the default failure message for requireCanCollectPersonalData as a singleton lambda
 * object.
 */
package io.bravovia.consent.extensions

internal object DataCollectionRequiredMessage : () -> Any {
    private const val message = "Data collection consent was required."

    override fun invoke(): Any {
        return message
    }
}
