package callback

import com.melrenia.des.base.BaseResult

/** Hears a response as its raw body and as the mapped result, before the result goes downstream. */
typealias ResultCallback = (String, BaseResult<*>) -> Unit
