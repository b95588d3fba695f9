/*
 * Reads a String from a Bundle across API levels, returning null when the key is missing, the
 * value is not a String, or the read throws.
 */
package io.bravovia.internal.extensions

import android.os.Build
import android.os.Bundle
import java.io.Serializable

fun Bundle.getStringCompat(key: String): String? {
    return runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, Serializable::class.java) as? String
        } else {
            @Suppress("DEPRECATION")
            get(key) as? String
        }
    }.getOrNull()
}
