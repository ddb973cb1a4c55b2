/*
 * Feeds a ListView of news rows from a list of NewsPageListAttribute and picks one of two row
 * layouts per item. When isImage() is true the row uses the advertisement layout with up to three
 * pictures; otherwise it uses the headline layout with one optional picture and a choose button.
 * Each layout keeps its views in its own holder, stored as the row view's tag. getView checks the
 * tag's holder type before reusing a recycled view, because a view inflated for one layout cannot
 * show the other. updateSingleRow redraws one visible row, matched by id, without refreshing the
 * whole list.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.views.banners.SliderTypes.BaseSliderView;
import com.example.base_library.views.banners.Tricks.ViewPagerEx;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.json.newlist.NewsPageListattAchments;

import java.util.ArrayList;

/**
 * 新闻列表适配器
 */

public class NewsPageListAttributeBaseAdapter extends BaseAdapter implements BaseSliderView.OnSliderClickListener {

    /**
     * Used to inflate both row layouts and to load images, so it must stay valid for as long as
     * the list is shown.
     */
    Context context;
    ArrayList<NewsPageListAttribute> arrayList;
    /**
     * Obtained by casting the application context, so the app's Application class must be
     * MyApplication or the constructor throws ClassCastException.
     */
    MyApplication myApplication;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<NewsPageListAttribute> getArrayList() {
        return arrayList;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so callers must notify the ListView
     * themselves afterwards.
     */
    public void setArrayList(ArrayList<NewsPageListAttribute> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Rebinds only the first visible row whose item id equals the given id; rows scrolled off
     * screen are skipped, since they are rebound anyway when they scroll back in.
     */
    public void updateSingleRow(ListView listView, String id) {
        if (listView != null) {
            // The ListView's children cover only the visible range, so child indexes start at 0
            // for the first visible position.
            int start = listView.getFirstVisiblePosition();
            int j = listView.getLastVisiblePosition();
            for (int i = start; i <= j; ++i) {
                String newsPages = ((NewsPageListAttribute) listView.getItemAtPosition(i)).getId();
                // id must not be null; the loop breaks at the first match, so when two visible
                // items share an id only the upper one is refreshed.
                if (id.equals(newsPages)) {
                    //得到要更新的item的view
                    View view = listView.getChildAt(i - start);
                    // The child index is relative to the first visible row: with first visible 5
                    // and a match at 7, child 2 is rebound. The returned view is ignored because
                    // the refresh rebinds the existing child through its tag holder.
                    getView(i, view, listView);
                    break;
                }
            }
        }
    }

    public NewsPageListAttributeBaseAdapter(Context context, ArrayList<NewsPageListAttribute> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        myApplication = (MyApplication) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public NewsPageListAttribute getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewsPageListAttribute newsPageListAttribute = getItem(position);

        // The branch on isImage() decides the layout, so a recycled view's holder type may not
        // match this item and is checked below.
        if (newsPageListAttribute.isImage()) {
            if (convertView != null) {
                NewsPageListImage listHolder;
                // A recycled view that carries the other holder type is discarded and a new
                // advertisement row is inflated in its place.
                if (convertView.getTag() instanceof NewsPageListImage) {
                    listHolder = (NewsPageListImage) convertView.getTag();
                } else {
                    listHolder = new NewsPageListImage();
                    convertView = LayoutInflater.from(context).inflate(R.layout.advertisement, null);
                    listHolder.newsImg1 = convertView.findViewById(R.id.advertisementImg1);
                    listHolder.newsImg2 = convertView.findViewById(R.id.advertisementImg2);
                    listHolder.newsImg3 = convertView.findViewById(R.id.advertisementImg3);
                    listHolder.newsTitle = convertView.findViewById(R.id.advertisementTitle);
                    listHolder.newsDate = convertView.findViewById(R.id.advertisementDate);
                    listHolder.newsComment = convertView.findViewById(R.id.advertisementComment);
                    convertView.setTag(listHolder);
                }


                listHolder.newsTitle.setText(newsPageListAttribute.getTitle());
                // When isFt() is true the title is drawn grey (153,153,153); otherwise it is
                // black.
                if (newsPageListAttribute.isFt()) {
                    listHolder.newsTitle.setTextColor(Color.rgb(153, 153, 153));
                } else {
                    listHolder.newsTitle.setTextColor(Color.rgb(0, 0, 0));
                }

//评论
                listHolder.newsComment.setText(newsPageListAttribute.getViewnum());

                listHolder.newsDate.setText(newsPageListAttribute.getCatName());
                ArrayList<NewsPageListattAchments> arrayList = newsPageListAttribute.getAttachments();
                // The attachment count decides how many image slots are shown. With 2 attachments,
                // slots 1 and 2 load images and slot 3 is hidden. Any other count, including 0,
                // leaves all three slots as they are.
                switch (arrayList.size()) {
                    case 1:
                        MyApplication.setGlide(context, arrayList.get(0).getAttachment(), listHolder.newsImg1);
                        listHolder.newsImg2.setVisibility(View.GONE);
                        listHolder.newsImg3.setVisibility(View.GONE);
                        break;
                    case 2:
                        // A recycled row may have had this slot set to GONE by an earlier item
                        // with fewer attachments, so it is made visible again before loading.
                        listHolder.newsImg2.setVisibility(View.VISIBLE);
                        MyApplication.setGlide(context, arrayList.get(0).getAttachment(), listHolder.newsImg1);
                        MyApplication.setGlide(context, arrayList.get(1).getAttachment(), listHolder.newsImg2);
                        listHolder.newsImg3.setVisibility(View.GONE);
                        break;

                    case 3:
                        listHolder.newsImg2.setVisibility(View.VISIBLE);
                        listHolder.newsImg3.setVisibility(View.VISIBLE);
                        MyApplication.setGlide(context, arrayList.get(0).getAttachment(), listHolder.newsImg1);
                        MyApplication.setGlide(context, arrayList.get(1).getAttachment(), listHolder.newsImg2);
                        MyApplication.setGlide(context, arrayList.get(2).getAttachment(), listHolder.newsImg3);
                        break;
                }
            } else {
                NewsPageListImage listHolder;
                // A freshly inflated row starts from the layout's default visibility, so this path
                // loads images without setting any slot to VISIBLE first.
                convertView = LayoutInflater.from(context).inflate(R.layout.advertisement, null);
                listHolder = new NewsPageListImage();
                listHolder.newsImg1 = convertView.findViewById(R.id.advertisementImg1);
                listHolder.newsImg2 = convertView.findViewById(R.id.advertisementImg2);
                listHolder.newsImg3 = convertView.findViewById(R.id.advertisementImg3);
                listHolder.newsTitle = convertView.findViewById(R.id.advertisementTitle);
                listHolder.newsDate = convertView.findViewById(R.id.advertisementDate);
                listHolder.newsComment = convertView.findViewById(R.id.advertisementComment);
                convertView.setTag(listHolder);

                listHolder.newsTitle.setText(newsPageListAttribute.getTitle());
                if (newsPageListAttribute.isFt()) {
                    listHolder.newsTitle.setTextColor(Color.rgb(153, 153, 153));
                } else {
                    listHolder.newsTitle.setTextColor(Color.rgb(0, 0, 0));
                }

//评论
                listHolder.newsComment.setText(newsPageListAttribute.getViewnum());

                listHolder.newsDate.setText(newsPageListAttribute.getCatName());
                ArrayList<NewsPageListattAchments> arrayList = newsPageListAttribute.getAttachments();
                switch (arrayList.size()) {
                    case 1:
                        MyApplication.setGlide(context, arrayList.get(0).getAttachment(), listHolder.newsImg1);
                        listHolder.newsImg2.setVisibility(View.GONE);
                        listHolder.newsImg3.setVisibility(View.GONE);
                        break;
                    case 2:
                        MyApplication.setGlide(context, arrayList.get(0).getAttachment(), listHolder.newsImg1);
                        MyApplication.setGlide(context, arrayList.get(1).getAttachment(), listHolder.newsImg2);
                        listHolder.newsImg3.setVisibility(View.GONE);
                        break;

                    case 3:
                        MyApplication.setGlide(context, arrayList.get(0).getAttachment(), listHolder.newsImg1);
                        MyApplication.setGlide(context, arrayList.get(1).getAttachment(), listHolder.newsImg2);
                        MyApplication.setGlide(context, arrayList.get(2).getAttachment(), listHolder.newsImg3);
                        break;
                }
            }

        } else {
            if (convertView != null) {
                NewsPageList listHolder;
                // As in the image branch, a recycled view that holds a NewsPageListImage cannot be
                // reused here and is replaced by a new headline row.
                if (convertView.getTag() instanceof NewsPageList) {
                    listHolder = (NewsPageList) convertView.getTag();
                } else {
                    listHolder = new NewsPageList();
                    convertView = LayoutInflater.from(context).inflate(R.layout.fragmentnewpageheadline_itme, null);
                    listHolder.newsImg = convertView.findViewById(R.id.newspageHeadlineItmeImg);
                    listHolder.newsTitle = convertView.findViewById(R.id.newspageHeadlineItmeTitle);
                    listHolder.newsDate = convertView.findViewById(R.id.newspageHeadlineItmeDate);
                    listHolder.newsComment = convertView.findViewById(R.id.newspageHeadlineItmeComment);
                    listHolder.close = convertView.findViewById(R.id.newspageHeadlineItmeImg_close);
                    convertView.setTag(listHolder);
                }
                bindingData(newsPageListAttribute, listHolder);
            } else {
                NewsPageList listHolder;
                listHolder = new NewsPageList();
                convertView = LayoutInflater.from(context).inflate(R.layout.fragmentnewpageheadline_itme, null);
                listHolder.newsImg = convertView.findViewById(R.id.newspageHeadlineItmeImg);
                listHolder.newsTitle = convertView.findViewById(R.id.newspageHeadlineItmeTitle);
                listHolder.newsDate = convertView.findViewById(R.id.newspageHeadlineItmeDate);
                listHolder.newsComment = convertView.findViewById(R.id.newspageHeadlineItmeComment);
                listHolder.close = convertView.findViewById(R.id.newspageHeadlineItmeImg_close);
                convertView.setTag(listHolder);
                bindingData(newsPageListAttribute, listHolder);

            }
        }
        return convertView;
    }

    /**
     * Fills a headline row. Both the recycled and the freshly inflated paths use this, so changes
     * to headline binding belong here.
     */
    private void bindingData(NewsPageListAttribute newsPageListAttribute, NewsPageList listHolder) {

        // The picture slot is shown and loaded only for a non-empty URL; otherwise it is hidden,
        // so the title can take the space.
        if (newsPageListAttribute.getPic() != null && !newsPageListAttribute.getPic().equals("") && newsPageListAttribute.getPic().length() > 0) {
            listHolder.newsImg.setVisibility(View.VISIBLE);
            GlideHelper.getInstance().bindImage(listHolder.newsImg, newsPageListAttribute.getPic());
        } else {
            listHolder.newsImg.setVisibility(View.GONE);
        }
        listHolder.newsTitle.setText(newsPageListAttribute.getTitle());
        if (newsPageListAttribute.isFt()) {
            listHolder.newsTitle.setTextColor(Color.rgb(153, 153, 153));
        } else {
            listHolder.newsTitle.setTextColor(Color.rgb(0, 0, 0));
        }
        // isLook() controls whether the choose button is shown at all, and isClose() then selects
        // the red icon over the grey one.
        if (newsPageListAttribute.isLook()) {
            listHolder.close.setVisibility(View.VISIBLE);
            if (newsPageListAttribute.isClose()) {
                listHolder.close.setImageResource(R.mipmap.choose_red);
            } else {
                listHolder.close.setImageResource(R.mipmap.choose_grey);
            }
        } else {
            listHolder.close.setVisibility(View.GONE);
        }
//评论
        listHolder.newsComment.setText(newsPageListAttribute.getViewnum());
        listHolder.newsDate.setText(newsPageListAttribute.getCatName());
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Forwards slider clicks to myOnClickListener. That field has no setter in this class, so
        // code in the same package must assign it before any slider is clicked.
        myOnClickListener.myOnSliderClick(slider);
    }


    public interface MyOnClickListener {
        void myOnSliderClick(BaseSliderView slider);
    }

    MyOnClickListener myOnClickListener;

    /**
     * Implements every page-change callback as empty, so subclasses override only the ones they
     * need.
     */
    public abstract static class MyOnPageChangeListener implements ViewPagerEx.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    /**
     * Holder for advertisement rows: three image slots plus the title, category and view-count
     * texts.
     */
    static class NewsPageListImage {
        ImageView newsImg1, newsImg2, newsImg3;
        TextView newsTitle;
        TextView newsDate;
        TextView newsComment;
    }


    /**
     * Holder for headline rows: one image slot, the texts and the choose button.
     */
    static class NewsPageList {
        ImageView newsImg;
        TextView newsTitle;
        TextView newsDate;
        TextView newsComment;
        ImageButton close;
    }
}
