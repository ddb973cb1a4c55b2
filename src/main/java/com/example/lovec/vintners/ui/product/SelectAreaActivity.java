/*
 * Lists the area names passed in under "STRINGLIST" and returns the one tapped. On a tap, the
 * chosen name is put under "data" into the intent that started this screen. That intent is
 * returned with RESULT_OK, and the screen finishes.
 */
package com.example.lovec.vintners.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;
import com.zz.component.adapter.CommonAdapter;

import java.util.List;

public class SelectAreaActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;
    List<String> list;
    @BindView(R.id.productDetailTitleBack)
    ImageView productDetailTitleBack;
    @BindView(R.id.productDetailTitleCollection)
    ImageView productDetailTitleCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        setContentView(R.layout.activity_select_area);
        // When the extra is absent the list is null and setData is skipped below, so no rows are
        // given to the adapter.
        list = getIntent().getStringArrayListExtra("STRINGLIST");
        ButterKnife.bind(SelectAreaActivity.this);
        title.setText("选择区域");
        listview.setAdapter(adapter);
        if(list!=null)
            adapter.setData(list);
    }

    /**
     * Built when the Activity object is created, before onCreate runs; rows appear only after
     * setData hands it the list.
     */
    CommonAdapter<String> adapter = new CommonAdapter<String>(SelectAreaActivity.this, R.layout.item_select_local_second) {
        @Override
        protected void convert(View convertView, List<String> data, int position) {
            TextView textView = convertView.findViewById(R.id.local);
            textView.setText(data.get(position));
            convertView.setOnClickListener(view -> {
                // Reuses the launching intent as the result, so the caller gets back its own
                // extras, including STRINGLIST, plus the chosen name.
                Intent intent = getIntent();
                if (intent != null) {
                    intent.putExtra("data", data.get(position));
                    SelectAreaActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    };
}
