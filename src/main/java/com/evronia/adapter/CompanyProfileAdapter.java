/*
 * RecyclerView adapter showing three image tiles, each wrapped in a ripple view.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder passes only the position to
 * the holder's initData. initData chooses the drawable and sets a ripple listener. When the ripple
 * finishes, the listener calls the adapter's notOpen, which opens a one-button notice dialog on
 * the stored activity.
 */
package com.evronia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class CompanyProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the Activity constructor; notOpen hands it to the dialog as its host.
     */
    Activity activity;
    int width;

    public CompanyProfileAdapter(int width) {
        this.width = width;
    }

    public CompanyProfileAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_profile_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The content argument is empty; only the position decides which tile is shown.
        viewHolder.initData("", position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three, matching cases 0 to 2 in initData.
        return 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RippleView rippleView;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The inflated root itself is cast to RippleView, so the item layout's root must be a
            // RippleView.
            rippleView = (RippleView) itemView;
            imageView = (ImageView) itemView.findViewById(R.id.company_profile_img);
        }

        public void initData(String content, int position) {
            // Each position 0 to 2 gets its own drawable; with a count of three, no other position
            // is bound.
            switch (position) {
                case 0 :
                    imageView.setImageResource(com.example.brirerix.R.drawable.guanwang);
                    break;
                case 1 :
                    imageView.setImageResource(com.example.brirerix.R.drawable.shangcheng);
                    break;
                case 2 :
                    imageView.setImageResource(com.example.brirerix.R.drawable.qiyegengduo);
                    break;
            }
            // Fires after the ripple animation completes rather than on touch down, and every tile
            // shows the same notice.
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    notOpen("暂未开放，请等待.");
                }
            });
        }
    }

    private void notOpen(String msg) {
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(activity);
        // btnNum(1) gives a single button, and the one-listener setOnBtnClickL below makes that
        // button dismiss the dialog.
        dialog.btnNum(1)
                .content(msg)
                .btnText("确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }
}
