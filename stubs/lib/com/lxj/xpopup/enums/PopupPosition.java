// Stand-in for the XPopup library (com.lxj.xpopup), written from the app's callers.
package com.lxj.xpopup.enums;

/** Side a drawer popup slides in from. */
public enum PopupPosition {
    Left, Right
}
