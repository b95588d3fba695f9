/*
 * Performs one-time SDK startup by logging the version, then initializing activity lifecycle,
 * process lifecycle and partner setup in that order.
 */
package io.bravovia.internal

import android.content.Context
import io.bravovia.Bravovia
import io.bravovia.BravoviaLog
import io.bravovia.atomic.AtomicFlag
import io.bravovia.lifecycle.ActivityLifecycle
import io.bravovia.lifecycle.ProcessLifecycle
import io.bravovia.partners.setup.PartnersInitializer

/**
 * Every call to initialize shares this flag, so later calls return at once.
 */
private val initFlag = AtomicFlag()

fun initialize(context: Context) {
    // Runs only on the first call
    if (!initFlag.set()) return

    Bravovia.versionName.also { BravoviaLog.i("Bravovia SDK - Version $it") }

    ActivityLifecycle.initialize(context)
    ProcessLifecycle.initialize(context)
    PartnersInitializer.initialize(context)
}
