package com.melrenia.des.common.model

/** One line of an update's description, a row of the update pop's list. */
class VersionBean {
    var desc: String? = null
}
