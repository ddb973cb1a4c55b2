package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.quotation_system.CommentHistory;
import com.example.lovec.vintners.entity.quotation_system.CommentHistoryResult;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.example.lovec.vintners.view.RatingBarView;
import com.zz.component.adapter.CommonAdapter;

import java.util.List;

/**
 * "评价我的": the ratings buyers gave me as a seller (POST /api/sd/comments/me), newest first.
 */
public class FragmentToMyComment extends BaseFragment {
    ListView listView;
    TextView emptyView;
    CommonAdapter<CommentHistory> adapter;
    CharSequence emptyText;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_to_my_comment;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.to_my_comment_list);
        emptyView = (TextView) findViewById(R.id.to_my_comment_empty);
        adapter = new CommonAdapter<CommentHistory>(getActivity(), R.layout.comment_history_itme) {
            @Override
            protected void convert(View convertView, List<CommentHistory> data, int position) {
                CommentHistory comment = data.get(position);
                ((TextView) convertView.findViewById(R.id.comment_history_date)).setText(comment.getCreateTime());
                ((TextView) convertView.findViewById(R.id.comment_history_product_name)).setText(
                        comment.getRecord() == null ? "" : comment.getRecord().getProductName());
                ((TextView) convertView.findViewById(R.id.comment_history_shop_name)).setText(comment.getComment());
                ((RatingBarView) convertView.findViewById(R.id.comment_history_rating)).setStar(
                        comment.getStar() == null ? 0 : comment.getStar());
                convertView.findViewById(R.id.comment_history_delete).setVisibility(View.GONE);
            }
        };
        listView.setAdapter(adapter);
        load();
    }

    void load() {
        final Token_ token = new Token_(getActivity());
        final OfferRestClient_ client = new OfferRestClient_(getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommentHistoryResult result = null;
                try {
                    client.setBearerAuth(token.accessToken().getOr(""));
                    result = client.myComments();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final CommentHistoryResult answer = result;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(answer);
                        }
                    });
                }
            }
        }).start();
    }

    void show(CommentHistoryResult result) {
        if (listView == null) {
            return;
        }
        if (result != null && result.getErrCode() == 0 && result.getContent() != null) {
            adapter.setData(result.getContent().getContent());
        } else if (result == null || result.getErrCode() != 0) {
            if (emptyText == null) {
                emptyText = emptyView.getText();
            }
            emptyView.setText("加载失败，点击重试");
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.setOnClickListener(null);
                    emptyView.setText(emptyText);
                    load();
                }
            });
        }
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
