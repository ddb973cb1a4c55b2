/*
 * Shows a full-screen, swipeable pager of photos. The launching Intent supplies the photos as the
 * "photos" extra and the first page as the "nowPosition" extra. A page counter of the form
 * "n/total" follows the selected page. Tapping a photo or its page, or pressing back, returns the
 * photo list to the caller under "datas" with result code 334. When the "delete" extra is true, a
 * delete button removes the current photo and returns at once. The inner adapter reads the same
 * photos list, so a removal changes the page count.
 */
package com.example.oa.activityuseflow.activityshowflow.types.itemselect.activityshowphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.jswoa.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityShowPhotos extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ArrayList<String> photos;
    private TextView tvNowPage;
    private int nowPosition = 0;
    private InnerAdapter adapter;
    private boolean delete;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showphoto);
        photos = (ArrayList<String>) getIntent().getSerializableExtra("photos");
        nowPosition = getIntent().getIntExtra("nowPosition", 0);
        delete = getIntent().getBooleanExtra("delete", false);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        tvNowPage = (TextView) findViewById(R.id.tvNowPage);
        vp.setAdapter(adapter = new InnerAdapter());
        vp.setCurrentItem(nowPosition);
        tvNowPage.setText((nowPosition + 1) + "/" + photos.size());
        vp.addOnPageChangeListener(this);
        findViewById(R.id.ivDelete).setOnClickListener(this);
        if (!delete)
            findViewById(R.id.ivDelete).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                // Removes the photo on screen from the shared list. getCount reads the same list,
                // so notifyDataSetChanged sees one fewer page before the result is sent back.
                photos.remove(nowPosition);
                --nowPosition;
                adapter.notifyDataSetChanged();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result carries the list whether or not anything was deleted, so the caller always
        // gets the current list back.
        Intent i = new Intent();
        i.putExtra("datas", photos);
        setResult(334, i);
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This keeps nowPosition in step with the pager, so delete removes the page on screen; for
        // example, index 2 of 5 shows "3/5".
        nowPosition = position;
        tvNowPage.setText((position + 1) + "/" + photos.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page per photo as needed, adds it to the container and uses the page view itself
     * as the key.
     */
    private class InnerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = getLayoutInflater().inflate(R.layout.photos_item, null, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            PhotoView pvPhoto = (PhotoView) inflate.findViewById(R.id.pvPhoto);
            container.addView(inflate);
            GlideHelper.getInstance().loadImage(pvPhoto, photos.get(position));
            // A tap on the photo closes the viewer the same way as a tap on the page outside it.
            pvPhoto.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    onBackPressed();
                }
            });
            pvPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
