/*
 * Displays one CommentHistory passed in as an extra. It shows the comma-separated tags as a
 * horizontal row of chips, along with the rated product's name and image, the star rating with a
 * grade label, the date, the comment text and the company name. It also shows two prices derived
 * from the record's price, unit and product number. If the extra is missing, only the empty
 * horizontal list is set up.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.CommentAdapter;
import com.example.lovec.vintners.entity.offer.OfferComment;
import com.example.lovec.vintners.entity.quotation_system.CommentHistory;
import com.example.lovec.vintners.view.RatingBarView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_comment_details)
@WindowFeature({Window.FEATURE_NO_TITLE})
public class CommentDetailsActivity extends Activity {
    @ViewById(R.id.comment_details_title)
    TextView tv_productName;
    @ViewById(R.id.comment_details_score)
    RatingBarView ratingBarView;
    @ViewById(R.id.comment_details_grade)
    TextView tv_grade;
    @ViewById(R.id.comment_details_img)
    ImageView iv_productImg;
    @ViewById(R.id.comment_details_Date)
    TextView tv_date;
    @ViewById(R.id.comment_details_comment)
    TextView tv_comment;
    @ViewById(R.id.comment_details_lprice)
    TextView tv_lprice;
    @ViewById(R.id.comment_details_mprice)
    TextView tv_mprice;
    @ViewById(R.id.comment_details_state)
    TextView tv_tate;

    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    @Extra
    CommentHistory commentHistory;

    @AfterViews
    void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        if (commentHistory != null) {
            tags = commentHistory.getTags();
            // Cleared before filling so running initViews again does not duplicate tags. For tags
            // "a,b" the list gets two OfferComment entries, both created with true.
            arrayList.clear();
            String[] sourceStrArray = tags.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                arrayList.add(new OfferComment(sourceStrArray[i], true));
            }
            if (adapter == null) {
                // The adapter is built once and shares arrayList. Its click handler is empty, so
                // the tags are display-only.
                adapter = new CommentAdapter(this, arrayList, new CommentAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {

                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            tv_productName.setText(commentHistory.getRecord().getProductName());
            GlideHelper.getInstance().bindImage(iv_productImg, commentHistory.getRecord().getAuth().getCardPath());
            ratingBarView.setStar(commentHistory.getStar());
            // Star 0 shows the unrated label; stars 1 to 5 pick GRADES[star - 1], so a star of 3
            // picks GRADES[2].
            if (commentHistory.getStar() == 0) {
                tv_grade.setText("未打分");
            } else
                tv_grade.setText(GRADES[commentHistory.getStar() - 1]);
            tv_date.setText(commentHistory.getCreateTime());
            tv_comment.setText(commentHistory.getComment());
            tv_tate.setText(commentHistory.getRecord().getAuth().getCompanyName());

            // When the unit equals "瓶", lprice is the record price rounded to one decimal and
            // mprice is price times number; for example, 12.34 and 6 give 12.3 and about 74.04.
            // Otherwise mprice is the price as is, and lprice is price divided by number rounded
            // to one decimal; for example, 60 and 6 give 10.0.
            if(commentHistory.getRecord().getUnit().equals("瓶")){
                tv_lprice.setText(""+Math.round(commentHistory.getRecord().getPrice()*10)/10.0);
                tv_mprice.setText(""+commentHistory.getRecord().getPrice()*commentHistory.getRecord().getProduct().getNumber());
            }else {
                tv_mprice.setText(""+commentHistory.getRecord().getPrice());
                tv_lprice.setText(""+Math.round((commentHistory.getRecord().getPrice()/commentHistory.getRecord().getProduct().getNumber())*10)/10.0);
            }
        }

    }

    CommentAdapter adapter;

    @Click(R.id.comment_back)
    void back() {
        finish();
    }

    ArrayList<OfferComment> arrayList = new ArrayList<>();
    String tags = "";
    // Five grade labels in star order, indexed by star minus one.
    private static final String[] GRADES = {"非常糟糕", "糟糕", "一般", "很好", "非常好"};
}
