package com.melrenia.des.common.model

import androidx.annotation.Keep

import io.objectbox.annotation.Entity

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Entity
class MsgDbBean{
    var boxId:Long?=null
    var msgString:String?=null
    var msguid:String?=null
    var orderNO:String?=null
}
