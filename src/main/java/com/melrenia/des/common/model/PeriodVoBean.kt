/*
 * ObjectBox entity holding only its @Id key and a nullable size.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PeriodVoBean {


    @Id
    var boxId: Long ?= null
    var size : Long ?  = null


}
