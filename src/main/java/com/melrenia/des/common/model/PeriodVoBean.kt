package com.melrenia.des.common.model

import io.objectbox.annotation.Entity

@Entity
class PeriodVoBean {


    /**
     * Both fields are nullable, so an absent value stays null rather than zero.
     */
    var boxId: Long ?= null
    var size : Long ?  = null


}
