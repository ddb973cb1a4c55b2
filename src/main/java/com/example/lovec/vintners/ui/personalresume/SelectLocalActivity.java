/*
 * Shows a two-level region picker: provinces parsed from a bundled JSON asset fill the first list,
 * and the chosen province's cities fill the second. Tapping a province clears the flags of the
 * previous province and city, marks the new one and loads its cities. Tapping a city marks it and
 * returns both chosen objects as the activity result, then finishes. Selection lives both in each
 * entity's selected flag, which drives row drawing, and in two fields shared by both adapters'
 * click handlers.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.City;
import com.example.lovec.vintners.entity.personalresume.Location;
import com.example.lovec.vintners.ui.base.BaseListTitleActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.adapter.CommonAdapter;
import com.zz.utils.FileUtil;
import com.zz.utils.GsonUtil;

import java.util.List;

public class SelectLocalActivity extends BaseListTitleActivity {
    /**
     * Current choices read and written by both click handlers and put into the result; they stay
     * null until a tap or a matching preselect.
     */
    Location selectLocation;
    City selectCity;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview2)
    ListView listview2;

    /**
     * Values passed in by the caller, used only to preselect rows in initViews.
     */
    private Location location;
    private City city;
    /**
     * Parses location.json from assets on each call, so each call yields fresh objects with
     * whatever selected flags the JSON holds.
     */
    private List<Location> getaddressinfo() {
        String locationJsonStr = FileUtil.readAssets(this, "location.json");
        List<Location> locations = GsonUtil.fromJson(locationJsonStr, new TypeToken<List<Location>>() {
        }.getType());
        return locations;
    }

    CommonAdapter<Location> localAdapter1 = new CommonAdapter<Location>(this, R.layout.item_select_local_first) {
        @Override
        protected void convert(View convertView, List<Location> data, int position) {
            TextView local = convertView.findViewById(R.id.local);

            local.setText(data.get(position).getProvince());
            local.setBackgroundResource(R.drawable.selector_white_to_gray);
            local.setSelected(data.get(position).isSelected());
            // The listener is rebuilt on each convert call, so it always captures this row's
            // position and current data list.
            convertView.setOnClickListener(v -> {
                // clear the previously selected province and its selected city
                if (selectLocation != null&&data.contains(selectLocation)) {
                    // Lookups use the entity's equals, and indexOf takes the first equal element,
                    // so the flag cleared is on the object held in this list.
                    int p=data.indexOf(selectLocation);data.get(p).setSelected(false);
                    if(selectCity != null&&data.get(p).getCities().contains(selectCity)){
                        int po=data.get(p).getCities().indexOf(selectCity);data.get(p).getCities().get(po).setSelected(false);
                    }
                }
                selectLocation=data.get(position);
                data.get(position).setSelected(true);

                local.setSelected(true);
                // Redraws every row from its flag, so the old province loses its highlight.
                notifyDataSetChanged();
                // Replaces the city list wholesale; the old city's flag was cleared above, so it
                // shows no check mark if its province is reopened.
                localAdapter2.setData(data.get(position).getCities());
            });
        }
    };

    CommonAdapter<City> localAdapter2 = new CommonAdapter<City>(this, R.layout.item_select_local_second) {
        @Override
        protected void convert(View convertView, List<City> data, int position) {
            TextView local = convertView.findViewById(R.id.local);
            ImageView selected = convertView.findViewById(R.id.selected);
            local.setText(data.get(position).getCity());
            selected.setVisibility(data.get(position).isSelected()? View.VISIBLE:View.INVISIBLE);
            convertView.setOnClickListener(v -> {
                // The old city is cleared only if it belongs to the list now shown.
                if (selectCity != null&&data.contains(selectCity)) {
                    int p=data.indexOf(selectCity);data.get(p).setSelected(false);
                }
                selected.setVisibility(View.VISIBLE);
                data.get(position).setSelected(true);

                selectCity=data.get(position);
                notifyDataSetChanged();

                //提交数据
                Intent intent = getIntent();
                intent.putExtra("data1",selectLocation);
                intent.putExtra("data2",selectCity);
                setResult(RESULT_OK,intent);
                finish();
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_select_local);
        ButterKnife.bind(this);
        setToolbarTitle("选择地区");
        initViews();
    }

    void initViews() {
        listview1.setAdapter(localAdapter1);
        listview2.setAdapter(localAdapter2);

        List<Location> locations=getaddressinfo();
        localAdapter1.setData(locations);

        // getSerializableExtra is cast directly, so a missing extra gives null and skips
        // preselection.
        location = (Location) getIntent().getSerializableExtra("LOCATION");
        city = (City) getIntent().getSerializableExtra("CITY");
        // Falls back to the default toolbar colour when TITLE_COLOR is absent.
        int titleColorRes = getIntent().getIntExtra("TITLE_COLOR", R.color.color_toolbar);
        setToolbarColor(titleColorRes);

        // preselect the province and city passed in by the caller
        if(location!=null&&locations.contains(location)){
            int pl=locations.indexOf(location);
            locations.get(pl).setSelected(true);
            selectLocation=locations.get(pl);
            // The same list is set again so rows redraw with the new flag.
            localAdapter1.setData(locations);
            if(city!=null&&locations.get(pl).getCities().contains(city)){
                int pc=locations.get(pl).getCities().indexOf(city);
                locations.get(pl).getCities().get(pc).setSelected(true);
                selectCity=locations.get(pl).getCities().get(pc);
                // Cities are loaded only when the city also matches; a matched province with an
                // unknown city stays highlighted while the second list stays empty until tapped.
                localAdapter2.setData(locations.get(pl).getCities());
            }
        }
    }
}
