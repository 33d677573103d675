/*
 * Pairs a raw JSON string with an isOpen flag that starts false.
 */
package com.melrenia.des.common.model

class PushMsgBean {
   var  json : String ? = null
   var isOpen = false
}
