/*
 * Lists staff and department sales targets for one sales entry. The constructor stores its four
 * values as fragment arguments, and initAfter reads them back. When type is "2", uuid and pid
 * build the request URL. Its code 100 reply builds the RecyclerView adapter, which also receives
 * uuid and duuid.
 */
package com.example.cloudlibrary.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SalesTargetAdapter;
import com.example.cloudlibrary.json.salesTarget.SalesCompany;
import com.example.control_library.MyLayoutManager;
import com.google.gson.Gson;

/**销售目标详情
 *
 */

public class SalesTargetFragment extends BaseFragment {

    String type;
    String uuid;
    String pid;
    String duuid;

    RecyclerView sales_list;

    SalesTargetAdapter adapter;



    public SalesTargetFragment() {
    }

    /**
     * The values go into the argument Bundle rather than into fields, because Android restores
     * arguments when it recreates a fragment through the no-arg constructor.
     */
    public SalesTargetFragment(String type, String uuid, String pid,String duuid) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("uuid", uuid);
        arguments.putString("pid", pid);
        arguments.putString("duuid", duuid);
        setArguments(arguments);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_sales_target;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The fields are filled from the arguments, so they hold the same values after the
        // fragment is recreated.
        type = getArguments().getString("type");
        uuid = getArguments().getString("uuid");
        pid = getArguments().getString("pid");
        duuid = getArguments().getString("duuid");
        sales_list = (RecyclerView) findViewById(R.id.sales_list);
        sales_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, getActivity()));
        // Only type "2" loads anything; for any other value the list stays empty.
        if(type.equals("2") ) {
            myStringRequest("https://203.0.113.10:37777/api/sale/" + uuid + "/decompose?pid=" + pid, MyToken.getInstance().getToken(), 100);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Messages whose what is 2 are skipped. A reply without content sets no adapter, so the
        // list shows nothing.
        if(msg.what != 2) {
            Gson gson = new Gson();
            if(msg.what == 100) {
                SalesCompany salesCompany = gson.fromJson(msg.obj.toString(), SalesCompany.class);
                if(salesCompany.getContent() != null) {
                    // The adapter is rebuilt from each reply rather than updated, and receives
                    // both the staff and the department lists.
                    adapter = new SalesTargetAdapter(getActivity(),  salesCompany.getContent().getStaffSales(), salesCompany.getContent().getDepartmentSales(),uuid,duuid);
                    sales_list.setAdapter(adapter);
                }
            }
        }
    }
}
