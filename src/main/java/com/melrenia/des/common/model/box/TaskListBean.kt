/*
 * Plain holder for one task entry, not an ObjectBox entity; rewards and days are strings, and
 * userTask nests a UserTaskBean.
 */
package com.melrenia.des.common.model.box

/**
 * 任务列表
 */
class TaskListBean {
    var configId: String? = null
    var effectiveDay: String? = null
    var id: String? = null
    var name: String? = null
    var rewardEnergy: String? = null
    var rewardPoint: String? = null
    var taskId: String? = null
    var taskType: String? = null

    var userTask: UserTaskBean? = null
}
