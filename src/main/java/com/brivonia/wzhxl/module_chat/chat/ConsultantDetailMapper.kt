/*
 * Flattens a consultant-detail result into a ConsultantDetailMsgBean and hands it to onSuccess.
 * invoke reads only it.data, which may be null. Missing fields then fall back to null or empty
 * text, and the callback still runs once per call. consultId comes from the constructor, not the
 * response, and fills both id and the page url.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConsultantDetailBean
import com.melrenia.des.common.model.ConsultantDetailMsgBean
import com.melrenia.des.common.model.ConsultantDetailStudioBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.transform.WzhHelper

/**
 * 将咨询师详情转换为 ConsultantDetailMsgBean 并回调
 */
class ConsultantDetailMapper(
    private val consultId: String,
    private val onSuccess: (ConsultantDetailMsgBean) -> Unit
) : (BaseResult<ConsultantDetailBean>) -> Unit {

    override fun invoke(it: BaseResult<ConsultantDetailBean>) {
        val bean = ConsultantDetailMsgBean()
        // Several photos can be joined by commas. Empty pieces are dropped and the last one is
        // kept, so "a.jpg,,b.jpg" gives "b.jpg". If nothing remains, the raw value is used, which
        // may be null or empty.
        val list = it.data?.consultantBaseInfoVo?.personPhoto
            ?.split(",")
            ?.filter { !it.isNullOrEmpty() }
        if (!list.isNullOrEmpty()) {
            bean.personPhoto = list.last()
        } else {
            bean.personPhoto = it.data?.consultantBaseInfoVo?.personPhoto
        }

        bean.name = it.data?.consultantBaseInfoVo?.name
        // The level is derived from the fee string by WzhHelper.levelTeacher and stays null when
        // the fee is absent.
        bean.counselorLevel = it.data?.consultantBaseInfoVo?.consultingFee?.let {
            WzhHelper.levelTeacher(it)
        }
        bean.consultingFee = it.data?.consultantBaseInfoVo?.consultingFee.toIntOrZero()

        // Only an exact "远程" entry in typeList adds "视频咨询". Otherwise typeName keeps its trailing
        // separator as "面询 . ".
        val isVideo =
            it.data?.consultantBaseInfoVo?.typeList?.find { it == "远程" }
        bean.typeName =
            "面询 . ${if (isVideo.isNullOrEmpty()) "" else "视频咨询"}"

        //        地址
        val sb = SpannableStringBuilder()

        //        咨询工作室所在地
        it.data?.consultantBaseInfoVo?.address?.takeIf(String::isNotEmpty)?.let { sb.append(it) }

//                        机构
        it.data?.subStudioVoList?.filter { !it.type.toBooleanNonNull() && !it.shortName.isNullOrEmpty() }
            ?.takeIf(List<ConsultantDetailStudioBean?>::isNotEmpty)
            ?.let { sb.append(it[0].shortName) }

        // The address is the studio address followed directly, with no separator, by the shortName
        // of the first sub-studio whose type is not true and whose shortName is non-empty. Either
        // part is skipped when missing, and no spans are set.
        val addressSpanned = SpannedString(sb)

        // Only the first line of remark is kept, or "" when remark is null or empty.
        val introduction = it.data?.consultantBaseInfoVo?.remark
            ?.takeIf(String::isNotEmpty)
            ?.split("\n")
            ?.takeIf(List<String?>::isNotEmpty)
            ?.get(0)
            ?: ""

        bean.address = addressSpanned.toString()
        bean.remark = introduction
        bean.id = consultId

        bean.url = "zixun/index.html?#/consultant?consultantId=${consultId}"

        onSuccess.invoke(bean)
    }

}
