/*
 * Handles the loaded practice detail for a JavaScript call: it parses the interaction config list,
 * picks the video config that matches the requested video, copies request fields onto the bean and
 * stores it in PracticeRecordData. It then branches on the practice type to dismiss the dialog
 * held in pop, open PracticeCheckCompose or PracticeCompose with the bean, and answer the
 * JavaScript call through fragment.callJs. Types 6 and 7 first require audio and then camera
 * permission; type 5 first runs downloadCoolVideoStatic.
 */
package com.brivonia.wzhxl.ui.main.consult

import android.content.Intent
import com.google.gson.Gson
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.model.PracticeVideoBean
import com.brivonia.wzhxl.model.VideoConfigListBean
import com.brivonia.wzhxl.ui.practice.PracticeCompose
import com.brivonia.wzhxl.ui.practice.PracticeModel
import com.brivonia.wzhxl.ui.practice.vip.PracticeCheckCompose
import com.brivonia.wzhxl.ui.practice.vip.PracticeRecordData
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getAudioPermission
import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.BaseDialog
import kotlin.jvm.internal.Ref
import com.melrenia.des.utils.PreferencesDataStoreManager

class DptrainEnterVideoHandler(
    private val payBean: JsCallParamsBean?,
    private val pop: Ref.ObjectRef<BaseDialog>,
    private val fragment: H5Fragment,
    private val jsCallBean: JsCallBean
) : Function1<PracticeDetailBean?, Unit> {
    override fun invoke(bean: PracticeDetailBean?) {
        // Malformed JSON is caught and logged, leaving the list null so none of the selection
        // steps below picks a config.
        val videoList = try {
            Gson().fromJson<List<VideoConfigListBean>?>(
                bean?.interactionConfig,
                VideoConfigListTypeToken().type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Selection order is an exact videoId match, then an entry with a null or "0" videoId,
        // then the last entry. Example: requested 5 with ids "3","0","7" picks "0"; with ids
        // "3","7" it picks "7". payBean must be non-null here whenever the list has entries.
        var videoConfig: VideoConfigListBean? = videoList?.firstOrNull {
            payBean!!.videoId == it.videoId.toIntOrZero()
        }
        if (videoConfig == null) {
            videoConfig = videoList?.firstOrNull { it.videoId == null || it.videoId == "0" }
        }
        if (videoConfig == null && !videoList.isNullOrEmpty()) {
            videoConfig = videoList.last()
        }
        bean?.videoConfig = videoConfig.toJson()
        bean?.materialId = payBean?.materialId
        bean?.videoId = payBean?.videoId?.toString()
        bean?.displayInterval = payBean?.displayInterval
        // The bean is stored in PracticeRecordData.practiceDetail before any branch runs,
        // including the permission paths that may end without launching a screen.
        PracticeRecordData.practiceDetail = bean

        // Recording types: audio permission is asked first and camera only after it is granted;
        // the second audio callback value is passed into the camera request.
        if (bean?.type == 6 || bean?.type == 7) {
            PracticeRecordData.upPropertyBean.practiceid = payBean?.practiceId
            PracticeRecordData.upPropertyBean.videoid =
                bean.videoId
            pop.element.dismiss()
            //这里检查录制权限
            fragment.hostActivity?.let { activity ->
                getAudioPermission(
                    activity,
                    true,
                    "当前练习实践包含录制视频，为确保声音正常获取，建议您同意并开启",
                    null,
                    true
                ) { result, result1 ->
                    if (result) {
                        fragment.hostActivity?.let { cameraActivity ->
                            getCarmePermission(
                                cameraActivity,
                                true,
                                "当前练习实践包含录制视频，为确保画面正常获取，建议您同意并开启",
                                result1,
                                true
                            ) { carmeResult, carmePop ->
                                if (carmeResult) {
                                    // materialId must be non-null here or the !! throws before the
                                    // screen launches.
                                    bean.path =
                                        PreferencesDataStoreManager.getVideoPath(bean.materialId!!)
                                    val intent = Intent(
                                        fragment.hostActivity,
                                        PracticeCheckCompose::class.java
                                    )
                                    intent.putExtra("data", bean)
                                    // Type 7 launches with path "B", type 6 with "A".
                                    if (bean.type == 7) {
                                        intent.putExtra("path", "B")
                                    } else {
                                        intent.putExtra("path", "A")
                                    }
                                    fragment.startActivity(intent)
                                    fragment.callJs(jsCallBean, CallJsBean(), true)
                                } else {
                                    // On camera denial the JS call fails and an abort event named
                                    // dptrain-practice-abort is posted, the same as on audio
                                    // denial below.
                                    fragment.toast("请去开启摄像头和语音录制权限！")
                                    fragment.callJs(jsCallBean, CallJsBean(), false)
                                    //取消该条实践任务
                                    eventPost(
                                        1500, JsPracticeBean().apply {
                                            name = "dptrain-practice-abort"
                                        })
                                }
                            }
                        }
                    } else {
                        fragment.callJs(jsCallBean, CallJsBean(), false)
                        //取消该条实践任务
                        eventPost(
                            1500, JsPracticeBean().apply {
                                name = "dptrain-practice-abort"
                            })
                    }
                }
            }
        } else if (bean?.type == 2) {
            pop.element.dismiss()
            // Types 2 and 3 override the matching config entry's displayInterval only when the
            // requested interval is above zero, then serialize the config again so the bean
            // carries the override.
            if (bean.displayInterval.toIntOrZero() > 0) {
                videoConfig?.videoConfigs?.firstOrNull { PracticeModel.typeTwoIntervalKey() == it.key }?.displayInterval =
                    bean.displayInterval
                bean.videoConfig = videoConfig.toJson()
            }
            bean.path =
                PreferencesDataStoreManager.getVideoPath(bean.materialId!!)
            val intent = Intent(fragment.hostActivity, PracticeCompose::class.java)
            intent.putExtra("data", bean)
            fragment.startActivity(intent)
            fragment.callJs(jsCallBean, CallJsBean(), true)
        } else if (bean?.type == 3) {
            pop.element.dismiss()
            if (bean.displayInterval.toIntOrZero() > 0) {
                // Same as type 2, but the entry is found by typeThreeIntervalKey.
                videoConfig?.videoConfigs?.firstOrNull { PracticeModel.typeThreeIntervalKey() == it.key }?.displayInterval =
                    bean.displayInterval
                bean.videoConfig = videoConfig.toJson()
            }
            bean.path =
                PreferencesDataStoreManager.getVideoPath(bean.materialId!!)
            val intent = Intent(fragment.hostActivity, PracticeCompose::class.java)
            intent.putExtra("data", bean)
            fragment.startActivity(intent)
            fragment.callJs(jsCallBean, CallJsBean(), true)
        } else if (bean?.type == 5) {
            // The dialog is dismissed and the screen opened only inside the download callback,
            // which also records the video id and material id; unlike the other branches,
            // bean.path is not set.
            H5Fragment.downloadCoolVideoStatic(
                fragment,
                payBean
            ) { videoBean: PracticeVideoBean? ->
                pop.element.dismiss()
                bean.relaxVideoId = videoBean?.id
                bean.relaxVideoIdMaterialId = videoBean?.materialId
                val intent = Intent(
                    fragment.hostActivity,
                    PracticeCompose::class.java
                )
                intent.putExtra("data", bean)
                fragment.startActivity(intent)
            }
            // callJs reports success after downloadCoolVideoStatic returns, not from within its
            // callback.
            fragment.callJs(jsCallBean, CallJsBean(), true)
        } else {
            pop.element.dismiss()
            // Any other type, and a null bean, lands here; the !! throws when bean or its
            // materialId is null.
            bean!!.path =
                PreferencesDataStoreManager.getVideoPath(bean.materialId!!)
            val intent = Intent(fragment.hostActivity, PracticeCompose::class.java)
            intent.putExtra("data", bean)
            fragment.startActivity(intent)
            fragment.callJs(jsCallBean, CallJsBean(), true)
        }
    }
}
