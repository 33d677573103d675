/*
 * Serializable holder of fifteen nullable string properties, all starting as null, with no
 * behaviour of its own.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class AgreetBean : Serializable{
     var baseMap: String? = null
     var consultantId: String? = null
     var consultantMobile: String? = null
     var contractNo: String? = null
     var contractUrl: String? = null
     var id: String? = null
     /**
      * Because the name starts with "is", Kotlin generates the JVM accessors isRelatives() and
      * setRelatives().
      */
     var isRelatives: String? = null
     var msgContent: String? = null
     var name: String? = null
     var role: String? = null
     var signConfig: String? = null
     var status: String? = null
     var type: String? = null
     var userId: String? = null
     var userMobile: String? = null
}
