package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.common.web.UserInfoCallback

/** The view of [H5Presenter]: an H5 page that is told when the user signs in. */
interface H5View : UserInfoCallback
