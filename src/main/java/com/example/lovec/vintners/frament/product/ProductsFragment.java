/*
 * Builds the product area's tabbed pager from a list of section titles, with one
 * ProductsSpiritWebFragment page per title. AndroidAnnotations generates a subclass for this
 * @EFragment that injects titleDao and runs getSqlTitle on a background thread and showTitle on
 * the UI thread. On creation the cached titles in the local ORMLite table are read first. If any
 * exist they are shown at once and the network list silently replaces the cache for the next
 * launch. If none exist the network list is shown and then stored.
 */
package com.example.lovec.vintners.frament.product;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.product.ProductTitle;
import com.example.lovec.vintners.json.product.ProductTitleContent;
import com.example.lovec.vintners.json.product.ProductTitles;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.view.TabLineIndicator;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EFragment
public class ProductsFragment extends Fragment implements View.OnClickListener, TabLineIndicator.OnTabReselectedListener {

    TabLayout tabLayoutTitle;
    /**
     * Tab titles kept index for index with fragmentsList; the adapter takes its page count from
     * this list.
     */
    ArrayList<String> CONTENT = new ArrayList<>();
    private ViewPager mPager;
    private ArrayList<Fragment> fragmentsList;
    private YoYo.YoYoString rope;
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ProductTitleContent, Integer> titleDao;
    Context context;
    Resources resources;
    ImageView forumSearch;
    LinearLayout titles;
    LocalBroadcastManager broadcastManager;
    /**
     * Only title entries whose status equals this value become pages; every other entry is
     * skipped.
     */
    private final int FINALSORT = 1;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContext(getActivity());
        View view = inflater.inflate(R.layout.fragment_products, null);
        titles = (LinearLayout) view.findViewById(R.id.titles);
        resources = getResources();
        mPager = (ViewPager) view.findViewById(R.id.newPager);

        forumSearch = (ImageView) view.findViewById(R.id.forumSearch);

        tabLayoutTitle = (TabLayout) view.findViewById(R.id.tab_layout_title);

        forumSearch.setOnClickListener(this);

        // Returns immediately because the query runs in the background, so the view is returned
        // before any tabs exist.
        getSqlTitle();

        return view;
    }

    /**
     * ft is true when the cache was empty: the response is shown and then saved. When ft is false
     * the cached titles are already on screen, so the response only replaces the cache.
     */
    void getNetTitle(final Boolean ft) {
        StringRequest stringRequest = new StringRequest("https://api.example/public/appnav?id=2", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ProductTitles productTitle = gson.fromJson(response, ProductTitles.class);

                // If the content wrapper is null or the list is empty, nothing is shown and the
                // stored cache is left untouched.
                if (productTitle.getContent() != null) {
                    List<ProductTitleContent> list = productTitle.getContent().getContent();
                    if (list != null && list.size() > 0) {
                        if (ft) {
                            showTitle(list);
                            try {
                                for (ProductTitleContent content : list) {
                                    titleDao.create(content);
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                // delete old data
                                titleDao.deleteBuilder().delete();
                                // save new
                                for (ProductTitleContent content : list) {
                                    titleDao.create(content);
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyVolleyError.getVolleyError(getActivity(), error);

            }
        });
        // Queued on the app-wide singleton request queue, built from the activity.
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    @Background
    void getSqlTitle() {
        try {
            List<ProductTitleContent> list = titleDao.queryForAll();
            if (list != null && list.size() > 0) {
                showTitle(list);
                getNetTitle(false);
            } else {
                getNetTitle(true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void showTitle(List<ProductTitleContent> list) {
        // Rebuilt from scratch on each call. For example, entries with statuses 1, 0, 1 give two
        // pages, titled with the first and third entries.
        fragmentsList = new ArrayList<>();
        // keep titles in step with the freshly built fragment list
        CONTENT.clear();
        for (ProductTitleContent titleContent : list) {
            if (titleContent.getStatus() == FINALSORT) {
                fragmentsList.add(ProductsSpiritWebFragment_.builder().type(titleContent.getWhereabouts()).build());
                CONTENT.add(titleContent.getTitle().toString());
            }
        }
        FragmentPagerAdapter adapter = new GoogleMusicAdapter(getChildFragmentManager());
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTitle));
        tabLayoutTitle.setupWithViewPager(mPager);
    }

    @Override
    public void onTabReselected(int position) {
        // Reselecting a tab jumps the pager to the same index.
        mPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        // Compared by reference to the bound search icon, which is the only view given this
        // listener.
        if (view == forumSearch) {
            startActivity(new Intent(getActivity(), com.example.lovec.vintners.ui.product.SearchProductActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Pages are served from fragmentsList and titles from CONTENT at the same index, so both lists
     * must be filled together, as showTitle does.
     */
    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Since getCount is CONTENT.size(), the position is always below the size and the
            // modulo returns it unchanged; with 3 titles, position 2 gives title 2.
            return CONTENT.get(position % CONTENT.size());
        }

        @Override
        public int getCount() {
            return CONTENT.size();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
