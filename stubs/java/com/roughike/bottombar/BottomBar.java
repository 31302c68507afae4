// Stand-in for roughike's BottomBar (com.roughike:bottom-bar), written from the app's callers; no registry here serves
// it. The tabs are the child views the layout declares inside it; a tap on one selects it. The selected tab is the
// first one until another is chosen, and the listener hears of each change, and of the current tab when it is set.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int selectedTabId = View.NO_ID;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(tab -> selectTab(tab.getId()));
        }
        if (getChildCount() > 0) {
            selectTab(getChildAt(0).getId());
        }
    }

    public void setDefaultTab(int tabId) {
        selectTab(tabId);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        listener.onTabSelected(selectedTabId);
    }

    private void selectTab(int tabId) {
        if (tabId == selectedTabId) {
            return;
        }
        selectedTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == tabId);
        }
        if (listener != null) {
            listener.onTabSelected(tabId);
        }
    }
}
