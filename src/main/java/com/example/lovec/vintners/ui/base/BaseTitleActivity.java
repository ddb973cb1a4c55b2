package com.example.lovec.vintners.ui.base;

/**
 * Base of the resume edit screens: the toolbar with its title, the content area filled through
 * addView, the resume extra key DATA_ENTITY_KEY and the sign-in token map, as in
 * BaseListTitleActivity.
 */
public class BaseTitleActivity extends BaseListTitleActivity {
}
