/*
 * Supplies the default failure message for requireConsentData as a singleton lambda object.
 */
package io.bravovia.consent.extensions

internal object ConsentRequiredMessage : () -> Any {
    private const val message = "Consent data was required."

    override fun invoke(): Any {
        return message
    }
}
