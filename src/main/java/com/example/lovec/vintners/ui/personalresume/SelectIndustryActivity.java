package com.example.lovec.vintners.ui.personalresume;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeIndustry;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an industry, or with the extra "catpid" a position under that industry, from the resume
 * industry list. The current choice comes under DATA_ENTITY_KEY and is marked; the tapped one is
 * returned under "data".
 */
public class SelectIndustryActivity extends BaseTitleActivity {

    private final List<ResumeIndustry> industries = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_select_industry);
        String catpid = getIntent().getStringExtra("catpid");
        setToolbarTitle(catpid == null ? "选择行业" : "选择职位");
        final ResumeIndustry current = (ResumeIndustry) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
        listView = (ListView) findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = getIntent();
            data.putExtra("data", industries.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        Resume.resumeindustry(this, catpid == null ? "" : catpid, (isSuccess, data) -> {
            if (!isSuccess || data == null) {
                Toast.makeText(SelectIndustryActivity.this, "获取行业失败", Toast.LENGTH_SHORT).show();
                return;
            }
            industries.clear();
            titles.clear();
            for (Object o : (List<?>) data) {
                ResumeIndustry industry = (ResumeIndustry) o;
                industries.add(industry);
                titles.add(industry.getCatTitle());
            }
            adapter.notifyDataSetChanged();
            for (int i = 0; current != null && i < industries.size(); i++) {
                if (industries.get(i).getCatId() != null && industries.get(i).getCatId().equals(current.getCatId())) {
                    listView.setItemChecked(i, true);
                }
            }
        });
    }
}
