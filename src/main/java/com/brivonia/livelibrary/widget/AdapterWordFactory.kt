/*
 * Provides a factory function that creates a new AdapterLive on each call.
 */
package com.brivonia.livelibrary.widget

import com.brivonia.livelibrary.live.AdapterLive

internal object AdapterWordFactory : () -> AdapterLive {
	override fun invoke(): AdapterLive = AdapterLive()
}
