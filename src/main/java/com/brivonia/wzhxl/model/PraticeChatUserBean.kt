/*
 * Holds one nullable count, stored as text rather than a number.
 */
package com.brivonia.wzhxl.model

class PraticeChatUserBean {
    var leaveGroupNum: String? = null   //群留存数
}
