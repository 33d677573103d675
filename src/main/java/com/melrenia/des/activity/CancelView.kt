/*
 * Declares no members of its own and only extends UpdateView.
 */
package com.melrenia.des.activity

import app.update.UpdateView

interface CancelView : UpdateView {
}
