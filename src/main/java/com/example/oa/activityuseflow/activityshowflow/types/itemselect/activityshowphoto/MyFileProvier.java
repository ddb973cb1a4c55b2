package com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityshowphoto;

import android.support.v4.content.FileProvider;

/**
 * 文件提供者
 */
public class MyFileProvier extends FileProvider {
}
