package com.melrenia.des.common.model

/**
 * Every field starts as null except id, which starts at 0, so a missing id reads the same as a
 * real 0.
 */
class PUserInfoCheckBean {

    /**
     * id : 5
     * role : 心理师
     * type : 心理师
     * level : 10
     * points : 1017.0
     * remark : 暂无描述
     * studioId : 24
     * groups : 心理师 服务圈 , 心理师圈 , 测试, 初级
     * enterYear : 243127
     * consultingFee : 3000
     * monthlySaturation : 1.7
     * matchLabelCount : 300
     * auditState : 4
     * cooperationAgreement : 2
     * belongSubStudio : 需要调岗
     * returnRate : 99.0
     * perCapita : 50.0
     * isQaDisplay : 1
     */
    var id: Int? = 0
    var avatar: String? = null
    var name: String? = null
    var role: String? = null
    var type: String? = null
    var level: Int? = null
    var points: Double? = null
    var remark: String? = null
    var address: String? = null
    var studioId: Int? = null
    var groups: String? = null
    var enterYear: Int? = null
    var consultingFee: Int? = null
    var monthlySaturation: Double? = null
    var matchLabelCount: Int? = null
    /**
     * Kept as a String although the sample above lists a number, so compare it as text such as
     * "4".
     */
    var auditState: String? = null
    var cooperationAgreement: Int? = null
    var belongSubStudio: String? = null
    var returnRate: Double? = null
    var perCapita: Double? = null
    var isQaDisplay: Int? = null
    var lastPrice: Int? = null
    var currentSetPrice :Int? = null


    /**
     * 是否拥有”厅堂预览“管理权限(0:没有，1:有）
     */
    var cityLocationPriority :Int? = null
    var monthlySaturationPriority :Int? = null
    var startRicePriceTime :String? = null
    var overallRicePriceTime :String? = null



    /**
     * 是否预录 1预录 2未预录
     */
    var preConsultantStatus :Int? = null

}
