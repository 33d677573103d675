/*
 * Declares no members of its own, so it exposes exactly UpdateView's contract.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView

interface MsgView : UpdateView
