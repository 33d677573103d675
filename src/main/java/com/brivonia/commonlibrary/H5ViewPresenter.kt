package com.brivonia.commonlibrary

import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback

/**
 * desc: h5视图控制器
 */
open class H5ViewPresenter<T : UserInfoCallback>(view: T) : BaseH5Presenter<T>(view)
