/*
 * Shows a fixed placeholder image and tip, made visible as soon as the view is bound.
 */
package com.example.lovec.vintners.frament.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;

public class ProductMsgFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tip)
    TextView tip;

    public static ProductMsgFragment newInstance() {
        return new ProductMsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_product_msg, null);
        ButterKnife.bind(this,view);
        init();
        return view;
    }
    private void init(){
        // Called straight after ButterKnife.bind, since showTip needs the bound image and tip
        // views.
        showTip(true);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Toggles the image and tip together; INVISIBLE rather than GONE keeps their space in the
     * layout when hidden.
     */
    private void showTip(boolean isShow){
        image.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        tip.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
