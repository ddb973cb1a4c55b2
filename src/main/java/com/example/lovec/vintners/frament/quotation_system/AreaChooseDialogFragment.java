/*
 * Shows a bottom-sheet list of the areas under the parent id `pid` and passes the tapped area back
 * to the caller. The list comes from the injected adapter, which calls `onAreaChoose(Area)` on
 * this fragment. The fragment adds the `level` argument it was built with, forwards both to the
 * listener the caller registered, and closes the sheet. The caller must register that listener
 * before the user taps, or the tap has no effect.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.AreaChooseDialogAdapter;
import com.example.lovec.vintners.json.address.Area;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_area_list)
public class AreaChooseDialogFragment extends BottomSheetDialogFragment implements AreaChooseDialogAdapter.AreaChooseListener {
    /**
     * Named values 0–2 for the levels; this fragment passes `level` through unchanged and never
     * checks it against them.
     */
    public final static int PROVINCE = 0;
    public final static int CITY = 1;
    public final static int DISTRICT = 2;

    @ViewById(R.id.area_list)
    RecyclerView listView;
    @Bean
    AreaChooseDialogAdapter adapter;
    private AreaChooseListener onAreaChooseListener;

    @FragmentArg
    Long pid;

    @FragmentArg
    int level;

    @AfterViews
    void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // The adapter loads the children of `pid`, so the sheet shows only the areas under that
        // one parent.
        adapter.loadPid(pid);
        adapter.setListener(this);
    }

    public AreaChooseListener getOnAreaChooseListener() {
        return onAreaChooseListener;
    }

    public void setOnAreaChooseListener(AreaChooseListener onAreaChooseListener) {
        this.onAreaChooseListener = onAreaChooseListener;
    }

    @Override
    public void onAreaChoose(Area area) {

        // With no listener registered, a tap is dropped and the sheet stays open.
        if (onAreaChooseListener != null) {
            onAreaChooseListener.onAreaChoose(level, area);
            dismiss();
        }
    }

    public interface AreaChooseListener {
        void onAreaChoose(int level, Area area);
    }
}
