/* Stand-in for the CityPickerView library (com.lljjcoder.citypickerview, not served here): a bottom
 * popup with linked province, city and district wheels that returns the pick and its postcode.
 * Its area table below is a small extract (the municipalities and some provincial capitals), not the
 * library's full national list. */
package com.lljjcoder.citypickerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    /** onSelected gets province, city, district and the district's postcode. */
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** province -> city -> district -> postcode */
    private static final Map<String, Map<String, Map<String, String>>> AREAS = new LinkedHashMap<>();

    static {
        String[] rows = {
                "北京市|北京市|东城区|100010", "北京市|北京市|西城区|100032", "北京市|北京市|朝阳区|100020",
                "北京市|北京市|海淀区|100080", "北京市|北京市|丰台区|100071", "北京市|北京市|昌平区|102200",
                "天津市|天津市|和平区|300041", "天津市|天津市|河西区|300202",
                "上海市|上海市|黄浦区|200001", "上海市|上海市|徐汇区|200030", "上海市|上海市|浦东新区|200120",
                "重庆市|重庆市|渝中区|400010", "重庆市|重庆市|江北区|400020",
                "广东省|广州市|越秀区|510030", "广东省|广州市|天河区|510630",
                "广东省|深圳市|福田区|518048", "广东省|深圳市|南山区|518051",
                "浙江省|杭州市|上城区|310002", "浙江省|杭州市|西湖区|310013",
                "江苏省|南京市|玄武区|210018", "江苏省|南京市|鼓楼区|210009",
                "山东省|济南市|历下区|250014",
                "四川省|成都市|锦江区|610021", "四川省|成都市|武侯区|610041",
                "四川省|宜宾市|翠屏区|644000",
                "贵州省|贵阳市|南明区|550001", "贵州省|遵义市|仁怀市|564500",
        };
        for (String row : rows) {
            String[] p = row.split("\\|");
            Map<String, Map<String, String>> cities = AREAS.get(p[0]);
            if (cities == null) {
                cities = new LinkedHashMap<>();
                AREAS.put(p[0], cities);
            }
            Map<String, String> districts = cities.get(p[1]);
            if (districts == null) {
                districts = new LinkedHashMap<>();
                cities.put(p[1], districts);
            }
            districts.put(p[2], p[3]);
        }
    }

    private final Builder builder;
    private final PopupWindow popup;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView districtWheel;
    private List<String> provinces = new ArrayList<>(AREAS.keySet());
    private List<String> cities = new ArrayList<>();
    private List<String> districts = new ArrayList<>();
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(builder.backgroundPop);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", builder.titleTextColor, density);
        TextView title = barText("选择地区", builder.titleTextColor, density);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", builder.titleTextColor, density);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        provinceWheel = new WheelView(context);
        cityWheel = new WheelView(context);
        districtWheel = new WheelView(context);
        provinceWheel.setCyclic(builder.provinceCyclic);
        cityWheel.setCyclic(builder.cityCyclic);
        districtWheel.setCyclic(builder.districtCyclic);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, districtWheel}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        provinceWheel.setAdapter(new ArrayWheelAdapter<>(provinces));
        int p = provinces.indexOf(builder.defaultProvince);
        provinceWheel.setCurrentItem(Math.max(p, 0));
        loadCities(builder.defaultCity, builder.defaultDistrict);

        provinceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                loadCities(null, null);
            }
        });
        cityWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                loadDistricts(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        panel.setClickable(true);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = provinces.get(provinceWheel.getCurrentItem());
                String city = cities.get(cityWheel.getCurrentItem());
                String district = districts.get(districtWheel.getCurrentItem());
                String postcode = AREAS.get(province).get(city).get(district);
                popup.dismiss();
                if (listener != null) {
                    listener.onSelected(province, city, district, postcode);
                }
            }
        });
    }

    private TextView barText(String text, String color, float density) {
        TextView tv = new TextView(builder.context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize > 0 ? Math.min(builder.textSize, 18) : 16);
        try {
            tv.setTextColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            tv.setTextColor(Color.BLACK);
        }
        int pad = (int) (12 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void loadCities(String defaultCity, String defaultDistrict) {
        String province = provinces.get(provinceWheel.getCurrentItem());
        cities = new ArrayList<>(AREAS.get(province).keySet());
        cityWheel.setAdapter(new ArrayWheelAdapter<>(cities));
        cityWheel.setCurrentItem(Math.max(cities.indexOf(defaultCity), 0));
        loadDistricts(defaultDistrict);
    }

    private void loadDistricts(String defaultDistrict) {
        String province = provinces.get(provinceWheel.getCurrentItem());
        String city = cities.get(cityWheel.getCurrentItem());
        districts = new ArrayList<>(AREAS.get(province).get(city).keySet());
        districtWheel.setAdapter(new ArrayWheelAdapter<>(districts));
        districtWheel.setCurrentItem(Math.max(districts.indexOf(defaultDistrict), 0));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the popup over the bottom of the calling activity's window. */
    public void show() {
        if (builder.context instanceof android.app.Activity) {
            View decor = ((android.app.Activity) builder.context).getWindow().getDecorView();
            popup.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
        }
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String titleTextColor = "#000000";
        private int backgroundPop = 0xa0000000;
        private String defaultProvince = "北京市";
        private String defaultCity = "北京市";
        private String defaultDistrict = "";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItems = 5;
        private int itemPadding = 5;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        /** The colour of the dimmed area above the wheels. */
        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.defaultProvince = province;
            return this;
        }

        public Builder city(String city) {
            this.defaultCity = city;
            return this;
        }

        public Builder district(String district) {
            this.defaultDistrict = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The wheels of this stand-in always show seven rows. */
        public Builder visibleItemsCount(int count) {
            this.visibleItems = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
