/*
 * View contract for MH5Fragment that declares nothing beyond UserInfoCallback.
 */
package com.brivonia.meditation.h5

import com.melrenia.des.common.web.UserInfoCallback

interface MH5View : UserInfoCallback {
}
