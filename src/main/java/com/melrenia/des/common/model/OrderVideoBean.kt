/*
 * ObjectBox entity, also Serializable, holding one order's number, status, teacher and time
 * window, keyed by boxId; most fields are nullable strings that start null.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

@Entity
class OrderVideoBean : Serializable {
    /**
     * 订单号
     */
    var orderNo:String ?=null
    /**
     * 一对一状态0订单待确认 【1 订单已确认】【2订单已取消】 【3咨询中】【4已完成】
     */
    var orderStatus:String ?=null
    /**
     * 老师(心理师)id
     */
    var teacherId:String ?=null
    /**
     * 老师(心理师)name
     */
    var teacherName:String ?=null
    /**
     * 日期
     */
    var timeStr:String ?=null
    /**
     * 日期 格式
     */
    var tiemNow:String ?=null
    /**
     * 开始时间
     */
    var startTime:String ?=null
    /**
     * 结束时间
     */
    var endTime:String ?=null
    /**
     * 订单类型 1 系统分配  2用户自己选择
     */
    var orderType:String ?=null
    var chooseClick:Int? = null
    var isCancelAutoLeave: Boolean? = null
    /**
     * Starts at 0 rather than null, so an unset time reads as epoch zero.
     */
    var startTimeLong: Long = 0L //开始时间戳(上课时间)
    var endTimeLong: Long = 0L //结束时间戳(课程结束时间)
    var showLast30s:Int?=null
    var nextStartTime:String ?=null
    /**
     * Starts false, unlike isCancelAutoLeave, which starts null.
     */
    var hasNextTime:Boolean ?=false

    var modifyTimes  : String ?= null

    /**
     * ObjectBox treats a null or zero id as a new object and assigns one on put.
     */
    @Id
    var boxId :Long ?=null

    var status:String ?=null
}
