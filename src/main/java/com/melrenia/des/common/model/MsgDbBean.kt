/*
 * An ObjectBox entity that keeps a message as a raw string with its msguid and order number.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
class MsgDbBean{
    @Id
    var boxId:Long?=null
    var msgString:String?=null
    var msguid:String?=null
    var orderNO:String?=null
}
