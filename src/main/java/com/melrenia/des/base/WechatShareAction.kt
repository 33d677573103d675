/*
 * A no-argument action that calls postComment on the fragment it was built with.
 */
package com.melrenia.des.base

internal class WechatShareAction(private val fragment: BaseH5Fragment2<*>): () -> Unit {
  override fun invoke() {
    fragment.postComment()
  }

}
