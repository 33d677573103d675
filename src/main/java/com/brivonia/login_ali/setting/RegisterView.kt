/*
 * Marker view contract for registration screens; it adds nothing to UpdateView.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView

interface RegisterView : UpdateView {
}
