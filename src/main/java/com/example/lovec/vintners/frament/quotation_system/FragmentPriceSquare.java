package com.example.lovec.vintners.frament.quotation_system;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;

/**
 * The market's square tab: the inquiry square (ConsulatePriceSquareFragment) and the quote square
 * (QutePriceSquareFragment_) as two child pages, plus the location the squares search around.
 * Children read the city, province and fix through getParentFragment(); list rows outside the
 * fragment tree read them through getInstance().
 */
public class FragmentPriceSquare extends BaseFragment implements View.OnClickListener {
    private static FragmentPriceSquare instance;

    TextView tabConsulate;
    TextView tabQuote;
    Fragment consulateFragment;
    Fragment quoteFragment;

    LocationClient locationClient;
    BDLocation bdLocations;
    String city = "";
    String province = "";
    double latitude;
    double longitude;
    /** true: search around the current position; false: by region. */
    boolean nearbyFilter = false;
    /** Sort order of the squares; 3 leaves out the newest-first sort. */
    int orderModel = 0;

    public static FragmentPriceSquare newInstance() {
        return new FragmentPriceSquare();
    }

    public static FragmentPriceSquare getInstance() {
        if (instance == null) {
            instance = new FragmentPriceSquare();
        }
        return instance;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_price_square;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        instance = this;
        tabConsulate = (TextView) findViewById(R.id.price_square_consulate);
        tabQuote = (TextView) findViewById(R.id.price_square_quote);
        tabConsulate.setOnClickListener(this);
        tabQuote.setOnClickListener(this);
        consulateFragment = getChildFragmentManager().findFragmentByTag("consulate");
        quoteFragment = getChildFragmentManager().findFragmentByTag("quote");
        showPage(quoteFragment != null && !quoteFragment.isHidden() ? 1 : 0);
        startLocation();
    }

    void startLocation() {
        locationClient = new LocationClient(getActivity().getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                bdLocations = location;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (location.getCity() != null) {
                    city = location.getCity();
                }
                if (location.getProvince() != null) {
                    province = location.getProvince();
                }
                locationClient.stop();
                // The shown square loads once a position is known (a fix may come before its window shows).
                Fragment current = consulateFragment != null && !consulateFragment.isHidden() ? consulateFragment : quoteFragment;
                if (current != null && current.isAdded()) {
                    current.onResume();
                }
            }
        });
        locationClient.start();
    }

    /** 0 = inquiry square, 1 = quote square. */
    void showPage(int page) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (consulateFragment != null) {
            ft.hide(consulateFragment);
        }
        if (quoteFragment != null) {
            ft.hide(quoteFragment);
        }
        if (page == 0) {
            if (consulateFragment == null) {
                consulateFragment = ConsulatePriceSquareFragment.newInstance();
                ft.add(R.id.price_square_container, consulateFragment, "consulate");
            } else {
                ft.show(consulateFragment);
            }
        } else {
            if (quoteFragment == null) {
                quoteFragment = QutePriceSquareFragment_.builder().build();
                ft.add(R.id.price_square_container, quoteFragment, "quote");
            } else {
                ft.show(quoteFragment);
            }
        }
        ft.commit();
        tabConsulate.setSelected(page == 0);
        tabQuote.setSelected(page == 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_square_consulate:
                showPage(0);
                break;
            case R.id.price_square_quote:
                showPage(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public BDLocation getBdLocations() {
        return bdLocations;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean getNearbyFilter() {
        return nearbyFilter;
    }

    public int getOrderModel() {
        return orderModel;
    }
}
