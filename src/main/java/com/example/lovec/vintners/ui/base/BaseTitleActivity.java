package com.example.lovec.vintners.ui.base;

import com.example.lovec.vintners.view.SelectePopupWindow;

import java.util.List;

/**
 * Base of the resume edit screens: the toolbar with its title, the content area filled through
 * addView, the resume extra key DATA_ENTITY_KEY and the sign-in token map, as in
 * BaseListTitleActivity, plus the centred choice popup the edit screens pick values from.
 */
public class BaseTitleActivity extends BaseListTitleActivity {

    /**
     * Shows the choices with the current one marked; the caller attaches its click listener to the
     * returned popup.
     */
    public SelectePopupWindow showSelectPopupWindow(List<String> list, String currentSelected) {
        SelectePopupWindow popupWindow = new SelectePopupWindow(this, list, currentSelected);
        popupWindow.showAtCent();
        return popupWindow;
    }
}
