/*
 * Marker view contract for code verification screens; it adds nothing to UpdateView.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView

interface CodeVerifyView : UpdateView {
}
