/*
 * Each call returns a new empty mutable list of JsCallBean, never a shared instance.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallBean

internal object PreLoadListProvider: () -> MutableList<JsCallBean> {
  override fun invoke(): MutableList<JsCallBean> {
    return mutableListOf()
  }

}
