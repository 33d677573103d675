/*
 * Declares no members and only re-exposes UpdateView under its own type.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView

interface LoginMarkerView : UpdateView
