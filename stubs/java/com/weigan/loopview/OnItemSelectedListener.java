// Stand-in for loopview (com.weigan:loopview) OnItemSelectedListener: told the index the user scrolled to.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
