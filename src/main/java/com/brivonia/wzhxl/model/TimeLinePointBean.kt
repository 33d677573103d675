package com.brivonia.wzhxl.model

//线显示的点的类
class TimeLinePointBean {

    //显示标题
    var title:String? = null

    //显示时间点
    var showTime:Long? = null

    //结束时间点
    var endTime:Long? = null

    //是否显示
    var isShow:Boolean = false

    //是否可以点击
    var isClick = false

    //点击内容的key
    var key:String? = null

    //点击内容
    var line:String? = null

    //点击事件配置
    var config:VideoConfigBean? = null

    //优先级
    var priority:Int? = null

    //下一个时间点
    var nextTime:TimeLinePointBean? = null
}
