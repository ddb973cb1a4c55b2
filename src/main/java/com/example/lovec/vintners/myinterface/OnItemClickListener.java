/*
 * Callback that reports a tapped list row or a delete request for a row.
 */
package com.example.lovec.vintners.myinterface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v,int pos);

    //参数：id， 代表列表中的哪一个详细
    void onDeleteClick(int id);
}
