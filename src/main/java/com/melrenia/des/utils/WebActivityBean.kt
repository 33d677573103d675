package com.melrenia.des.utils

/** A web page that is open: its activity (by toString), the URL's path and the full URL. */
data class WebActivityBean(val mActivity: String?, val mUrlPath: String?, val url: String?)
