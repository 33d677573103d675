/*
 * Interface that extends UserInfoCallback and adds no members.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.common.web.UserInfoCallback

interface H5WebCallback : UserInfoCallback {
}
