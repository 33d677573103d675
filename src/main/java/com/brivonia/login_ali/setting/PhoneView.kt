/*
 * View contract for the phone step: show hints and the number, and signal that the phone is
 * verified.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView

interface PhoneView : UpdateView {
    fun showHint(message: String?)
    fun showTelephone(tel: String)
    fun onPhoneVerified()
}
