/*
 * Dialog helpers that absorb exceptions: dismissSafely reports success as a Boolean, and
 * showSafely returns the dialog or null and runs block only after a successful show.
 */
package io.bravovia.internal.extensions

import android.app.AlertDialog

fun AlertDialog.dismissSafely() = runCatching { dismiss() }.isSuccess

fun AlertDialog.Builder.showSafely(block: (() -> Unit)? = null) = runCatching { show() }
    .getOrNull()
    ?.also { block?.invoke() }
