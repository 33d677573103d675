/*
 * Callback contract for a login step view, extending UpdateView with step completion.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView

interface LoginStepView : UpdateView {
    fun onStepComplete()
}
