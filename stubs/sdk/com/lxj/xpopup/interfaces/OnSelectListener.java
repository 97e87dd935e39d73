// Stand-in for XPopup (not served): called with the position and text of the item the user chose
// in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    void onSelect(int position, String text);
}
