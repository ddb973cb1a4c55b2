package com.example.lovec.vintners.ui.personalresume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.ValueObject;
import com.zz.component.adapter.CommonAdapter;

import java.util.List;

/**
 * Picks one area from the list passed as "LIST" (ValueObject items). The title bar takes the colour
 * resource "TITLE_COLOR". The result carries "data1" (the area id) and "data2" (its name).
 */
public class SelectCityActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        View titleBar = findViewById(R.id.select_city_title_bar);
        int titleColor = getIntent().getIntExtra("TITLE_COLOR", 0);
        if (titleColor != 0) {
            titleBar.setBackgroundColor(getResources().getColor(titleColor));
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());

        ListView listView = (ListView) findViewById(R.id.select_city_list);
        CommonAdapter<ValueObject> adapter = new CommonAdapter<ValueObject>(this, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(View convertView, List<ValueObject> data, int position) {
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(data.get(position).getValue());
            }
        };
        List<ValueObject> list = (List<ValueObject>) getIntent().getSerializableExtra("LIST");
        adapter.setData(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ValueObject area = adapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("data1", area.getId());
            data.putExtra("data2", area.getValue());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
