/*
 * Serializable holder for a nullable list of agreement type entries.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class TeacherConfigBean() : Serializable {
    var agreementTypes: List<AgreetNameBean>? = null
}
