/*
 * Success callback that ignores its Boolean result, null included.
 */
package com.brivonia.meditation

internal object ConfigSuccessHandler: Function1<Boolean?,Unit> {
  override operator fun invoke(b: Boolean?) {}
}
