package com.brivonia.wzhxl.model

/**
 * 完成结构
 */
class TaskFinishBean
