package com.example.lovec.vintners.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the product detail tabs: the subclass builds its view in initView, fills it in initData
 * once the view exists, and gets lazyLoad when the tab becomes visible to the user.
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract View initView(LayoutInflater inflater);

    public void initData() {
    }

    protected abstract void lazyLoad();
}
