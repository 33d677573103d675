// Stand-in for MagicIndicator's FragmentContainerHelper: position data lookup, imitated past either end.
package net.lucode.hackware.magicindicator;

import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index < list.size()) return list.get(index);
        PositionData edge = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int shift = (index < 0 ? index : index - list.size() + 1) * edge.width();
        PositionData p = new PositionData();
        p.mLeft = edge.mLeft + shift;
        p.mRight = edge.mRight + shift;
        p.mTop = edge.mTop;
        p.mBottom = edge.mBottom;
        p.mContentLeft = edge.mContentLeft + shift;
        p.mContentRight = edge.mContentRight + shift;
        p.mContentTop = edge.mContentTop;
        p.mContentBottom = edge.mContentBottom;
        return p;
    }
}
