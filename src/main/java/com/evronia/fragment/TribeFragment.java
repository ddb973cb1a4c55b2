package com.evronia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.tribe.YWTribe;
import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;
import com.evronia.sample.LoginSampleHelper;
import com.evronia.tribe.InviteTribeMemberActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组列表, 可创建新群
 */
public class TribeFragment extends Fragment {
    ArrayAdapter<String> adapter;
    TextView tv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tribe, container, false);
        tv_empty = (TextView) view.findViewById(R.id.tribe_empty);
        ListView listView = (ListView) view.findViewById(R.id.tribe_list);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        ((RippleView) view.findViewById(R.id.tribe_back)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getActivity().finish();
            }
        });
        ((RippleView) view.findViewById(R.id.tribe_create)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(getActivity(), InviteTribeMemberActivity.class);
                intent.putExtra("tribe_id", -1);
                startActivity(intent);
            }
        });
        loadTribes();
        return view;
    }

    void loadTribes() {
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (imKit == null) {
            return;
        }
        imKit.getTribeService().getAllTribesFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                List<String> names = new ArrayList<String>();
                if (result != null && result.length > 0 && result[0] instanceof List) {
                    for (Object tribe : (List<?>) result[0]) {
                        names.add(((YWTribe) tribe).getTribeName());
                    }
                }
                adapter.clear();
                adapter.addAll(names);
                tv_empty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String info) {
                tv_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
