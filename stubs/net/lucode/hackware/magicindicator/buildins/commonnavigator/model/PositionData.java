// Stand-in for MagicIndicator's PositionData: a title's bounds and its content's bounds in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom, mContentLeft, mContentTop, mContentRight, mContentBottom;

    public int width() { return mRight - mLeft; }
}
