package com.solnevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.R;

/**
 * The message tab of MyMessageActivity: the messages about the applications the user sent. Its
 * entry "简历回复" opens the employers' replies (BackMessageFragment, a screen of its own).
 */
public class MySendFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_send, container, false);
        view.findViewById(R.id.my_send_replies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BackMessageFragment.class));
            }
        });
        return view;
    }
}
