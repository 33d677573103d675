/*
 * Each call returns a new empty LinkedHashMap, so iteration follows insertion order and callers
 * never share state.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallBean
import java.util.LinkedHashMap
import java.util.Observer

internal object ObserverMapProvider: () -> MutableMap<JsCallBean, Observer> {
  override fun invoke(): MutableMap<JsCallBean, Observer> {
    return LinkedHashMap()
  }

}
