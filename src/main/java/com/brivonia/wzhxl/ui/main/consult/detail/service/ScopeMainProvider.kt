/*
 * Each call builds a new main-thread coroutine scope whose SupervisorJob keeps one failing child
 * from cancelling its siblings.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeMainProvider: () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
