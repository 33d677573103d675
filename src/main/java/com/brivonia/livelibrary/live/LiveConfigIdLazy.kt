/*
 * Reads the "live_ID" string extra from the activity's intent, null if absent.
 */
package com.brivonia.livelibrary.live

internal class LiveConfigIdLazy(
    private val liveActivity: LiveActivity,
) : () -> String? {
    override fun invoke(): String? = liveActivity.intent.getStringExtra("live_ID")
}
