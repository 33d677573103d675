/*
 * Declares what a course detail screen must show: the last played period and the period list for a
 * course.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.MvpView
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean

interface CourseDetailView : MvpView {

    fun showLastPlay(it: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean)


    fun showPeriodList(it: CourseDetailBean?, periodId: PeriodBean?, list: List<PeriodBean>?)

}
