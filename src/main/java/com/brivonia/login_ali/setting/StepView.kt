/*
 * View contract for a stepped flow, told when a code is sent and when the step ends.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView

interface StepView: UpdateView{
    fun onCodeSent()

    fun onStepFinished()
}
