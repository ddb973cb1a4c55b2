/*
 * Empty deprecated alias that lets this package's activities extend the framework
 * InitViewActivity.
 */
package com.example.oa.frame.activity;

@Deprecated
public abstract class InitViewActivity extends com.frame.activity.InitViewActivity {
}
