/*
 * Result callback for learn requests that ignores the parsed result.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult

internal val ignoreLearnResult: (BaseResult<Any>) -> Unit = { }
