/*
 * Reports true only when the intent's "source" extra equals 3, defaulting to 0.
 */
package com.brivonia.livelibrary.live

internal class IsLandscapeLazy(
    private val liveActivity: LiveActivity,
) : () -> Boolean {
    override fun invoke(): Boolean =
        liveActivity.intent.getIntExtra("source", 0) == 3
}
