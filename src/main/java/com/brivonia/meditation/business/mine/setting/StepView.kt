package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView

/**
 * 步骤视图接口
 */
interface StepView : UpdateView
