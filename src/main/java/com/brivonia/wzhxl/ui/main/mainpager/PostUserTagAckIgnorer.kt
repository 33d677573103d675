/*
 * Boolean callback whose body is empty, so the result is ignored.
 */
package com.brivonia.wzhxl.ui.main.mainpager

private object PostUserTagAckIgnorer : (Boolean) -> Unit
{
    override fun invoke(result: Boolean)
    {

    }
}
