/*
 * Extends UpdateView with callbacks to open the main page and to report a rejected permission.
 */
package com.brivonia.wzhxl.model

import app.update.UpdateView

interface MineView : UpdateView {

    fun toMainPage()

    fun showPermissionReject()
}
