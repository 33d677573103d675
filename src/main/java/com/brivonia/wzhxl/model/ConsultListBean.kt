/*
 * Holds one page of consultant entries together with its paging counters. Each ListBean entry
 * carries profile, pricing, ordering and case-taking fields. Every field is mutable and starts at
 * zero, null or an empty string until it is assigned.
 */
package com.brivonia.wzhxl.model

class ConsultListBean {
    var pageNo = 0
    var pageSize = 0
    var totalCount = 0
    var totalPageCount = 0
    /**
     * Stays null until assigned, so callers must handle null separately from an empty list.
     */
    var list: List<ListBean>? = null

    class ListBean {
        var address: String? = null
        var avatar: String? = null
        var belongSubStudio: String? = null
        var consultingFee = 0
        var id = 0
        var name: String? = null
        var qualificationName: String? = null
        var returnRate = 0.0
        var groups: String? = null
        var subStudioShortNameList: List<String>? = null
        /**
         * Held as an Int although it has the is prefix; Kotlin still names the getter
         * isReceivingCase and the setter setReceivingCase.
         */
        var isReceivingCase = 0

        var enterYear = 0
        var ordinal = 0

        var type: String? = null
        var typeList: List<String>? = null
        var remark: String? = null
        var currentSetPrice = 0
        var points = 0.0
        var isQaDisplay = 0

        var overallRicePriceTime: String? = null
        var lastPrice = 0

        var startRicePriceTime: String? = null
        var monthlySaturation = 0.0
        var receivingCaseOrder = 0
        var monthlySaturationPriority = 0

        var level = 0
        var receivingCaseType = 0
        var cooperationAgreement = 0
        var cityLocationPriority = 0
        var perCapita = 0.0
        var serviceYears = 0.0
        /**
         * Unlike the other text fields, this one is non-nullable, so reads need no null check.
         */
        var fieldPtagName: String = ""
        var studioId = 0
    }
}
