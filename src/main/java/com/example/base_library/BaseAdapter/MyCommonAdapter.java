package com.example.base_library.BaseAdapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 单一布局的 RecyclerView 通用适配器: 子类只需实现 convert
 */
public abstract class MyCommonAdapter<T> extends MyMultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public MyCommonAdapter(Context context, int layoutId) {
        super(context, new ArrayList<T>());
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}
