package com.brivonia.meditation

import com.melrenia.des.base.TitleActivity
import com.melrenia.des.base.WanPresenter

/**
 * Base of the meditation module's screens: a title screen whose presenter is made by
 * initPresenter (the players, login, settings and phone-change steps).
 */
abstract class MBaseActivity<P : WanPresenter<*>> : TitleActivity<P>()
