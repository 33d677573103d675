/*
 * Interface extending UpdateView that adds a single onSelected notification.
 */
package com.brivonia.wzhxl.ui.tree

import app.update.UpdateView

interface TreeListener : UpdateView {
    fun onSelected()
}
