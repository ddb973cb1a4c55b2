/*
 * Collects a sales-target amount and a unit, then either posts them to the server or returns them
 * to the caller, depending on the "type" extra. initAfter reads the extras each type needs: "1"
 * reads a uuid; "2" reads a uuid, a position and a SalesDepartmentSales; "3" reads two uuids, a
 * position and a SalesStaffSales; "4" reads only a position. popSend builds the parameter map for
 * types 1 to 3 and sends it with what-code 100, while type 4 returns its values at once through
 * setResult. onHandleMessage shows the server message and, on errCode 0, returns the result for
 * type 1 or broadcasts it locally for type 2, then finishes.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.Util;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.salesTarget.SalesDepartmentSales;
import com.example.cloudlibrary.json.salesTarget.SalesModify;
import com.example.cloudlibrary.json.salesTarget.SalesStaffSales;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PopupSubmitWindow extends BaseActivity implements View.OnClickListener {
    /**
     * Chooses the branch in both popSend and onHandleMessage. The "type" extra must be present,
     * because equals is called on it directly.
     */
    String type;
    String uuid;
    String uuid1;
    SalesStaffSales saless;
    SalesDepartmentSales sales;
    EditText pop_Content;
    int position;
    TextView select_company;
    /**
     * Filled with three unit labels on the first click in onClick; the size check keeps repeated
     * clicks from adding duplicates.
     */
    ArrayList<String> arrayList = new ArrayList();

    @Override
    public int getLayoutResource() {
        return R.layout.popup_submit_window;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        select_company = (TextView) findViewById(R.id.select_company);
        select_company.setOnClickListener(this);
        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getString("type");

        if (type.equals("1")) {
            uuid = bundle.getString("uuid");
        } else if (type.equals("2") || type.equals("3")) {
            position = bundle.getInt("position");

        }
        if (type.equals("2")) {
            uuid = bundle.getString("uuid");
            sales = (SalesDepartmentSales) bundle.getSerializable("sales");
        }

        if (type.equals("3")) {
            uuid = bundle.getString("uuid");
            uuid1 = bundle.getString("uuid1");
            saless = (SalesStaffSales) bundle.getSerializable("sales");
        }

        if (type.equals("4")) {
            position = bundle.getInt("position");
        }

        pop_Content = (EditText) findViewById(R.id.pop_Content);
    }

    public void popSend(View view) {
        // With an empty amount the button does nothing: no dialog, no request and no result.
        if (!TextUtils.isEmpty(pop_Content.getText().toString())) {
            showDialog("数据提交中...");
            Map<String, Object> params = new HashMap<>();
            params.put("amount", pop_Content.getText().toString());
            if (type.equals("1")) {
                // saleUnit is whatever the unit TextView shows, which is the layout's initial text
                // until a wheel choice is made.
                params.put("saleUnit", select_company.getText().toString());
                myStringRequestPost("https://203.0.113.10:37777/api/sale/" + uuid + "/amount", params, MyToken.getInstance().getToken(), 100);
            } else if (type.equals("2")) {
                // Type 2 depends on the "sales" extra; the pid, id and name of its department are
                // sent along with the amount.
                params.put("departmentPID", sales.getDepartment().getPid());
                params.put("saleUnit", select_company.getText().toString());
                params.put("departmentId", sales.getDepartment().getId());
                params.put("departmentName", sales.getDepartment().getName());
                myStringRequestPost("https://203.0.113.10:37777/api/sale/" + uuid + "/decompose", params, MyToken.getInstance().getToken(), 100);
            } else if (type.equals("3")) {
                params.put("saleUnit", select_company.getText().toString());
                params.put("departmentId", saless.getStaff().getDepartment_id());
                params.put("postCode", saless.getStaff().getPost_code());
                params.put("name", saless.getStaff().getName());
                params.put("staffUuid", saless.getStaff().getStaff_uuid());
                // The employee endpoint nests uuid1 beneath uuid, and the staff fields come from
                // the SalesStaffSales extra.
                myStringRequestPost("https://203.0.113.10:37777/api/sale/" + uuid + "/decompose" + "/" + uuid1 + "/employee", params, MyToken.getInstance().getToken(), 100);
            } else if (type.equals("4")) {
                // Type 4 sends nothing to the server. The caller receives the position, amount and
                // unit with result code 100, and the screen closes immediately.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("amount", pop_Content.getText().toString());
                bundle.putString("saleUnit", select_company.getText().toString());
                intent.putExtras(bundle);
                setResult(100, intent);
                finish();
            }
        }
    }

    public void popClose(View view) {
        finish();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        // Only code 100 is handled; after any other message the dialog closes but the screen stays
        // open.
        if (msg.what == 100) {
            Gson gson = new Gson();
            SalesModify salesModify = gson.fromJson(msg.obj.toString(), SalesModify.class);
            // The server message is shown on both success and failure; only errCode 0 passes data
            // back.
            Toast.makeText(this, salesModify.getMsg(), Toast.LENGTH_LONG).show();
            if (salesModify.getErrCode() == 0) {
                // For type 1, the result carries the saleUnit confirmed by the server rather than
                // the TextView text, together with the typed amount.
                if (type.equals("1")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", pop_Content.getText().toString());
                    bundle.putString("saleUnit", salesModify.getContent().getSaleUnit());
                    intent.putExtras(bundle);
                    setResult(100, intent);
                } else if (type.equals("2")) {
                    // Type 2 reports through a local broadcast with the action "modifyTarget"
                    // instead of an activity result. The broadcast carries the position and the
                    // returned content under "SalesTargetDetails".
                    Intent intent = new Intent("modifyTarget");
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("SalesTargetDetails", salesModify.getContent());
                    intent.putExtras(bundle);
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                    localBroadcastManager.sendBroadcast(intent);
                }
            }
            // finish runs for every code-100 reply, so a failed save also closes the screen once
            // its message is shown.
            finish();
        }
    }

    /**
     * Opens the bottom wheel on any click routed here; select_company is the only view that
     * registers this listener.
     */
    @Override
    public void onClick(View v) {
        if (arrayList.size() <= 0) {
            arrayList.add("万元");
            arrayList.add("千万");
            arrayList.add("亿元");
        }
        Util.alertBottomWheelOption(this, arrayList, new Util.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // postion is the index of the chosen wheel entry in arrayList.
                select_company.setText(arrayList.get(postion));

            }
        });
    }
}
