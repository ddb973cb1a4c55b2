/*
 * Recycler row holder that only passes its item view to RecyclerView.ViewHolder and binds no data.
 */
package com.example.cloudlibrary.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OAAddShortcutOperationHolder extends RecyclerView.ViewHolder {


    public OAAddShortcutOperationHolder(View itemView) {
        super(itemView);


    }

}
