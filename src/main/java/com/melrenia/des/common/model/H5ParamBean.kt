package com.melrenia.des.common.model

import java.io.Serializable

/**
 * H5页面  传参
 */
class H5ParamBean:Serializable{
     var url: String? = ""  // 路径
     var title  : String? = null  // 标题
     var isTabPage  : Boolean = false  //是否是tab页
     var enter  : String? = null  //入口
     var banTitle = false //禁用标题
     var banTopBar = false // 禁用整个topbar
     /**
      * Default -0x1 equals 0xFFFFFFFF, opaque white when read as an ARGB colour.
      */
     var bgcolor = -0x1
     var isTran = false // 是否透明状态栏
     var mode =  false
     var source: Int = 0
     var immersive = 0   //  是否是沉浸
}
