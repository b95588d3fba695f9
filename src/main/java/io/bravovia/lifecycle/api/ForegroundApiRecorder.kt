/*
 * Sends a foreground event to the API in the background: send checks the asset key and
 * pendingFlag, then launches a request on an IO scope. Failures inside the launched work are
 * logged and clear pendingFlag.
 */
package io.bravovia.lifecycle.api

import android.content.Context
import io.bravovia.BravoviaLog
import io.bravovia.Settings
import io.bravovia.api.ApiClientProvider
import io.bravovia.api.factories.RequestFactory
import io.bravovia.atomic.AtomicFlag
import io.bravovia.lifecycle.ProcessLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal object ForegroundApiRecorder {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later sends can still
     * launch.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    // Set while a foreground event is being recorded; reset when recording fails
    private var pendingFlag = AtomicFlag()

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            BravoviaLog.d("Failed to record foreground event", exception)
            pendingFlag.reset()
        }
    }

    /**
     * Serialises the key check, flag check and launch across threads. A true result means only
     * that a request was launched, not that it was delivered; any exception thrown before the
     * launch yields false.
     */
    @Synchronized
    fun send(context: Context) = runCatching {
        val assetKey = Settings.requireAssetKey(context)
        pendingFlag.require()

        scope.launch(exceptionHandler) {
            val request = RequestFactory.create(context, assetKey)
            ApiClientProvider.getClient().send(request)
        }
    }.isSuccess

    fun recordIfForeground(context: Context): Boolean {
        // Any result other than true skips sending and returns false.
        return when (ProcessLifecycle.isForeground()) {
            true -> send(context)
            else -> false
        }
    }
}
