/*
 * A String consumer that does nothing, so whatever value it receives is discarded.
 */
package com.brivonia.livelibrary.live

internal object UpdateJoinTimesIgnoreString : (String) -> Unit {
  override fun invoke(it: String) {
    // 忽略String
  }
}
