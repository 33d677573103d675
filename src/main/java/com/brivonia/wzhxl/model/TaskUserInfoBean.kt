/*
 * Pairs an id with a stageId, both nullable Strings null until assigned.
 */
package com.brivonia.wzhxl.model

class TaskUserInfoBean {

    var id: String? = null
    var stageId: String? = null
}
