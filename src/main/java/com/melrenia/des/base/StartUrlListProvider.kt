/*
 * Each call returns a new empty mutable list of strings, so callers never share it.
 */
package com.melrenia.des.base

internal object StartUrlListProvider: () -> MutableList<String> {
  override fun invoke(): MutableList<String> {
    return mutableListOf()
  }

}
