/*
 * Feeds a MagicIndicator CommonNavigator with one tab per title. Each tab wraps a centred TextView
 * in a CommonPagerTitleView, recolours it when the navigator selects or deselects that index, and
 * reports taps by index to the listener. The indicator is a line as wide as the tab's content.
 * Moving the pager after a tap is left to the listener.
 */
package tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** Text tabs with a line under the selected one; a tap tells [listener] the tab's position. */
class TabTitleAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val listener: OnTabClickListener,
) : CommonNavigatorAdapter() {
    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TextView(context).apply {
            text = titles[index]
            gravity = Gravity.CENTER
            // The padding is in raw pixels, 24 px each side, so it takes up less physical width on
            // denser screens.
            setPadding(24, 0, 24, 0)
        }
        return CommonPagerTitleView(context).apply {
            setContentView(title)
            onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) = title.setTextColor(Color.parseColor("#01A6FE"))
                override fun onDeselected(index: Int, totalCount: Int) = title.setTextColor(Color.parseColor("#656A73"))
                // Colours switch at once on select and deselect; the swipe-progress callbacks do
                // nothing, so there is no fade between tabs.
                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) = Unit
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) = Unit
            }
            // The index is captured from getTitleView's argument, so each tab reports the position
            // it was built for.
            setOnClickListener { listener.onTabClick(index) }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        mode = LinePagerIndicator.MODE_WRAP_CONTENT
    }
}
