/*
 * Combines activity info with the task list into one enriched info result: it marks today's
 * sign-in, chooses the current pet with its current and next level entries, decides whether
 * everything is finished and computes level progress. When isUpdateWidget is set, it rewrites the
 * stored farm box and refreshes the farm widget. The info object is changed in place and returned.
 */
package com.brivonia.wzhxl.utils

import android.text.format.DateUtils
import app.box.BoxManager
import app.datetime.parseToMillis
import com.brivonia.wzhxl.model.ActivityInfoBean
import com.brivonia.wzhxl.model.ActivityInfoLevelBean
import com.brivonia.wzhxl.model.ActivityInfoPetBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.FarmBox
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import java.text.SimpleDateFormat

class TaskListMerger(private val isUpdateWidget: Boolean) : Function2<BaseResult<ActivityInfoBean>, BaseResult<List<TaskListBean>>, BaseResult<ActivityInfoBean>> {
    override fun invoke(info: BaseResult<ActivityInfoBean>, taskList: BaseResult<List<TaskListBean>>): BaseResult<ActivityInfoBean> {
        // The task list goes to FarmHelper before any merging, as a side effect.
        FarmHelper.updatePointTaskList(taskList)
        if (!info.data?.lastSignDay.isNullOrEmpty()) {
            // lastSignDay is parsed as yyyyMMdd, so isSign is true only when that day is today.
            info.data?.isSign = DateUtils.isToday(info.data?.lastSignDay!!.parseToMillis(SimpleDateFormat("yyyyMMdd")))
        }

        var currentPet: ActivityInfoPetBean? = null

        // A pet flagged as current wins; otherwise the last pet after sorting with
        // ReceiveTimeComparator is used, and a missing or empty list leaves no pet.
        val flaggedPet = info.data?.petsList?.firstOrNull { it.isCurrent.toBooleanNonNull() }
        if (flaggedPet == null) {
            if (!info.data?.petsList.isNullOrEmpty()) {
                currentPet = info.data?.petsList?.sortedWith(ReceiveTimeComparator<Any>())?.last()
            }
        } else {
            currentPet = flaggedPet
        }
        if (currentPet != null) {
            var list = currentPet.levelConfig?.jsonToArrayList(ActivityInfoLevelBean::class.java)
            list?.forEach {
                // Levels are compared as strings: at level "3", entry "3" becomes currentlevelBean
                // and entry "4" becomes levelBean.
                if (it.level == currentPet.level) {
                    currentPet.currentlevelBean = it
                } else if (it.level == (currentPet.level.toIntOrZero() + 1).toString()) {
                    currentPet.levelBean = it
                }
            }
            if (!list.isNullOrEmpty()) {
                // finishLevel takes the level of the first entry in the parsed config order.
                info.data?.finishLevel = list.firstOrNull()?.level
            }
        }
        info.data?.currentPet = currentPet

        // Finished only when every task is completed and received, the user signed in today
        // and no points or energy are waiting to be collected
        var finish = true
        val datalist = taskList.data
        datalist?.forEach {
            // A task without userTask counts as unfinished; a null or empty task list leaves
            // finish true at this point.
            if (it.userTask == null) {
                finish = finish && false
            } else {
                finish = finish && (it.userTask?.finishStatus.toBooleanNonNull() && it.userTask?.receiveStatus.toBooleanNonNull())
            }

        }

        if (finish) {
            finish = finish && (info.data?.isSign.toBooleanNonNull())
        }
        if (finish) {
            finish = finish && !(info.data?.waitReceivePoint.toBooleanNonNull() || info.data?.waitReceiveEnergy.toBooleanNonNull())
        }

        // Progress stays 100 without a next level or with non-positive energy; 30 energy toward
        // 120 gives 25.0, and 150 toward 120 is capped at 100.
        var progress = 100f
        if (currentPet?.levelBean != null) {
            var current = currentPet?.currentEnergy.toIntOrZero().toFloat()
            var total = currentPet?.levelBean?.energy.toIntOrZero().toFloat()
            if (total > 0F) {
                progress = (current / total) * 100
                if (progress > 100f) {
                    progress = 100f
                }
            }
        }
        if (isUpdateWidget) {
            var farmBox = BoxManager.getFarmBox()
            // Existing entries are cleared first so the box holds just this one FarmBox.
            farmBox?.removeAll()
            val farm = FarmBox()
            // A pet named X at level 2 gives the label "X LV.2"; no pet gives an empty label.
            farm.level = if (currentPet == null) "" else "${currentPet?.name}" + " LV.${currentPet?.level}"
            farm.progress = progress.toString()
            farm.isFinish = finish
            farm.point = info.data?.waitReceivePoint
            farm.energy = info.data?.waitReceiveEnergy
            farm.pitPiture = currentPet?.currentlevelBean?.thumbnail
            BoxManager.getFarmBox()?.put(farm)
            ExtendAppWidget.updateWidgetFarm(BaseApplication.getApplication())
        }

        return info

    }
}
