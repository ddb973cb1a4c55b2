/*
 * Backs a ListView with the user's quote records and withdraws one on request. getView reuses or
 * builds a SpriceItemView and binds a record with a listener that drops the row the item view
 * reports. bombBox asks for confirmation. On confirm it shows a progress HUD and calls
 * deleteProductQuotation, which the subclass MyQuRecordeAdapter_ runs in the background. Its
 * result goes to refreshUI on the UI thread, which hides the HUD, shows a toast and removes the
 * row only on success. token and offerRestClient are set only by that subclass.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.view.offer.SpriceItemView;
import com.example.lovec.vintners.view.offer.SpriceItemView_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * @Description: 我的报价记录
 */
@EBean
public class MyQuRecordeAdapter extends BaseAdapter {
    // adapter绑定数据源
    private List<SdQuRecord> records = new LinkedList<SdQuRecord>();
    @Pref
    Token_ token;
    @RestService
    OfferRestClient offerRestClient;

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Row ids are the records' own ids, not their positions.
        return records.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The cast assumes that any recycled view came from this adapter, which only ever returns
        // SpriceItemView.
        SpriceItemView itemView = (SpriceItemView) convertView;
        if (itemView == null) {
            itemView = SpriceItemView_.build(parent.getContext());
        }
        // A new listener is made on every getView. The item view has asked and withdrawn the
        // quote; its row goes by the position the item view reports, not the one captured here.
        SpriceItemView.DeleteClickListener itemClickListener = new SpriceItemView.DeleteClickListener() {
            @Override
            public void onItemClick(View v, int clickedPosition) {
                records.remove(clickedPosition);
                refresh();
            }
        };
        itemView.bindRecord((SdQuRecord) getItem(position), itemClickListener, position);
        return itemView;
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    // 接受数据源对象
    public void installRecord(List<SdQuRecord> content) {
        // Appends without clearing, so loading the same page twice shows its records twice.
        records.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it are not shown until refresh is called.
     */
    public List<SdQuRecord> getRecords() {
        return records;
    }

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    /**
     * The confirm button looks up the record id by position when it is pressed, so the position
     * must still point at the same record at that moment.
     */
    void bombBox(final Context context, final int position) {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("您是否要撤销这条信息？")//
                .btnText("取消", "确定")//
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The HUD shown here is dismissed in refreshUI on every path, success or
                        // failure.
                        SVProgressHUD.showWithStatus(context, "删除中...");
                        deleteProductQuotation(records.get(position).getId()+"", position, context);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Runs off the UI thread through the subclass and blocks on the REST call.
     */
    @Background
    void deleteProductQuotation(String id, int position, Context context) {
        try {
            // The bearer token is set on the client again before each delete call.
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            Result<SdInqRecord> content = offerRestClient.deleteProductQuotation(id);
            refreshUI(content, position, context);
        } catch (Exception e) {
            // Any failure reports a null result; position 0 then goes unused, because the null
            // branch removes nothing.
            refreshUI(null, 0, context);
            e.printStackTrace();
        }
    }

    @UiThread
    void refreshUI(Result<SdInqRecord> content, int position, Context context) {
        SVProgressHUD.dismiss(context);
        if (content != null) {
            // Success needs errCode 0 and the message to be exactly "OK"; only then is the row at
            // the confirmed position removed.
            if (content.getErrCode() == 0 && "OK".equals(content.getMsg())) {
                Toast.makeText(context, "撤销成功。", Toast.LENGTH_LONG).show();
                records.remove(position);
                refresh();
            } else {
                Toast.makeText(context, "撤销失败，请重试。", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "撤销失败，请重试。", Toast.LENGTH_LONG).show();
        }
    }
}
