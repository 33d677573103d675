/*
 * Callback contract that adds a single no-argument action hook to an UpdateView.
 */
package com.brivonia.community

import app.update.UpdateView

interface ActionListener: UpdateView {
    fun onAction()
}
