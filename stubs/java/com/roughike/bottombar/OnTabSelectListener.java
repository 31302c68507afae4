// Stand-in for roughike BottomBar's OnTabSelectListener (com.roughike:bottom-bar), written from the app's callers; no
// registry here serves it.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
