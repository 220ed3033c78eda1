// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title: told when it becomes selected and while the pager scrolls towards or away from it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
