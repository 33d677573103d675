/*
 * Error callback that discards any throwable, null included, doing nothing.
 */
package com.brivonia.meditation

internal object ConfigErrorIgnorer: Function1<Throwable?,Unit> {
  override operator fun invoke(e: Throwable?) {}
}
