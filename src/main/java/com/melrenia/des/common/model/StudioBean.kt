/*
 * Serializable pair of nullable strings: a QR code URL and a first contact.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class StudioBean : Serializable {
    var qrCodeUrl: String? = null
    var contactFirst: String? = null
}
