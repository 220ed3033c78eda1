// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that reports the bounds of its content (text) inside itself. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
