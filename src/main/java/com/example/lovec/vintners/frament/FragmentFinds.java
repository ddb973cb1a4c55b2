package com.example.lovec.vintners.frament;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.base_library.BaseFragments;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.data_library.InterfaceAddress;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FindAdapter;
import com.example.lovec.vintners.method.FindItems;

/**
 * Discover hub as a list: one FindGroupItem row per menu entry of InterfaceAddress.getFindsMenu.
 * Each row routes through FindGroupItem.myColick with this fragment as host.
 */
public class FragmentFinds extends BaseFragments {
    RecyclerView recyclerView;
    FindAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_finds;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.finds_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FindAdapter(this);
        recyclerView.setAdapter(adapter);
        InterfaceAddress.getInstance().getFindsMenu(new NetWorkRequest(getActivity(), iNetWorkData));
    }

    @Override
    protected void lazyLoad() {

    }

    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            FindItems items = JSON.parseObject(obj, FindItems.class);
            if (items != null && items.getContent() != null && items.getContent().getContent() != null) {
                // A new reply replaces the rows shown before.
                adapter.clean();
                adapter.setFindItem(items.getContent().getContent());
            }
        }

        @Override
        public void accessFailure(int wat) {

        }
    };
}
