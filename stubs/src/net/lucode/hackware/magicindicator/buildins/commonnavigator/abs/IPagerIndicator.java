// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** selectedTitle lies in the indicator's own coordinates (both fill the navigator). */
    void onSelected(View selectedTitle);
}
