/*
 * Holds a photo browser's starting index, photo list and message list.
 */
package com.melrenia.des.common.model

data class JsCallPhotoBrowserBean(var index: Int = 0,
                                  var photoList: MutableList<String>? = null,
                                  var msgList: MutableList<MsgInfoBean>? = null)
