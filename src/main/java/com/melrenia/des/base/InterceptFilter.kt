/*
 * Stateless singleton usable wherever an (Int, JsCallParamsBean?) -> Boolean check is expected;
 * both arguments are ignored.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallParamsBean

/**
 * Default intercept check: never intercepts.
 */
internal object InterceptFilter: (Int, JsCallParamsBean?) -> Boolean {
  override fun invoke(p1: Int, p2: JsCallParamsBean?): Boolean {
    return false
  }

}
