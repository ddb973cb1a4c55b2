/*
 * Binds one row of a sales-target list to either a department's sales or a staff member's sales,
 * showing the name, the target amount with its unit and the task name, and hiding the amount block
 * when no sale is attached. The constructor reads the shared authority singleton to decide whether
 * the modify control may appear, and the staff overload can also turn it on for managers. Taps do
 * one of three things: post a local "fragments" broadcast, open PopupSubmitWindow to edit a
 * target, or open EmployeeTargetActivity. Before a department edit opens the popup, the holder
 * registers modifyTarget for the "modifyTarget" action. The receiver then unregisters itself and
 * asks the adapter to refresh the row at the position sent back.
 */
package com.example.cloudlibrary.viewHolder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.SalesTargetAdapter;
import com.example.cloudlibrary.json.salesTarget.SalesDepartmentSales;
import com.example.cloudlibrary.json.salesTarget.SalesStaffSales;
import com.example.cloudlibrary.json.salesTarget.SalesTargetDetails;
import com.example.cloudlibrary.ui.EmployeeTargetActivity;
import com.example.cloudlibrary.ui.PopupSubmitWindow;
import com.example.control_library.Iamgshape.RoundImageView;
import com.google.common.util.concurrent.ExecutionError;

public class SalesTargetHolder extends RecyclerView.ViewHolder {
    RippleView target_content,modify_target;
    RoundImageView stImg;
    TextView stTitle,stName,stMoney;
    String duuid,uuid;
    Activity activity;
    SalesTargetAdapter adapter;
    LinearLayout sales_target_ll;
    /**
     * Starts false and is only ever set to true, never back. Because holders are reused, a true
     * value set by one bind stays in force for every later bind of this holder.
     */
    Boolean modify = false;
    LocalBroadcastManager manageFragment;
    public SalesTargetHolder(View itemView, SalesTargetAdapter adapter, String uuid, Activity activity, String duuid) {
        super(itemView);
        this.uuid = uuid;
        this.adapter = adapter;
        this.activity = activity;
        this.duuid = duuid;
        target_content = (RippleView)itemView.findViewById(R.id.target_content);
        stImg = (RoundImageView)itemView.findViewById(R.id.sales_target_headImg);
        stTitle = (TextView)itemView.findViewById(R.id.sales_target_title);
        stName = (TextView)itemView.findViewById(R.id.sales_target_name);
        stMoney = (TextView)itemView.findViewById(R.id.sales_target_money);
        sales_target_ll = (LinearLayout)itemView.findViewById(R.id.sales_target_ll);
        modify_target = (RippleView)itemView.findViewById(R.id.modify_target);
        // An account with a company record may always modify. Otherwise only an employee whose
        // is_main equals 1 may modify.
        if (AuthorityBean.getInstance().getAuthority().getContent().getCompany()!=null){
            modify = true;
        }else{
            if (AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getIs_main()==1){
                modify = true;
            }
        }
    }

    public void initData(final SalesDepartmentSales sales, final int position){
        stTitle.setText(sales.getDepartment().getName());
        if (sales.getSale()!=null){
            sales_target_ll.setVisibility(View.VISIBLE);
            // The amount's string form is joined directly to the unit with no separator. For
            // example, an amount of 100 and a unit "X" show as "100X".
            stMoney.setText(sales.getSale().getSale().getAmount().toString()+sales.getSale().getSale().getSaleUnit());
            stName.setText(sales.getSale().getSale().getName()+"年度销售任务：");
        }else{
            sales_target_ll.setVisibility(View.GONE);
        }
        //查看部门销售任务
        target_content.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The tap does nothing when no sale is attached. Otherwise, receivers of the
                // "fragments" action get type "add" and the whole sales object.
                if (sales.getSale()!=null){
                    Intent intent = new Intent("fragments");
                    Bundle bundle = new Bundle();
                    bundle.putString("type","add");
                    bundle.putSerializable("sales", sales);
                    intent.putExtras(bundle);
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                    localBroadcastManager.sendBroadcast(intent);
                }
            }
        });
        if (modify){
            modify_target.setVisibility(View.VISIBLE);
        }else{
            modify_target.setVisibility(View.GONE);
        }
        modify_target.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (modify){
                    //注册广播，接收从popupSubmitWindow传过来的信息
                    manageFragment = LocalBroadcastManager.getInstance(activity);
                    // Unregistering before registering means repeated taps on this row leave at
                    // most one registration of modifyTarget.
                    manageFragment.unregisterReceiver(modifyTarget);
                    manageFragment.registerReceiver(modifyTarget,new IntentFilter("modifyTarget"));
                    //修改部门任务
                    Intent intent = new Intent(activity, PopupSubmitWindow.class);
                    Bundle bundles = new Bundle();
                    // Type "2" marks a department edit. The position travels with the request so
                    // the reply can name the row to refresh.
                    bundles.putString("type", "2");
                    bundles.putString("uuid",uuid);
                    bundles.putInt("position",position);
                    bundles.putSerializable("sales", sales);
                    intent.putExtras(bundles);
                    activity.startActivity(intent);
                }
            }
        });
    }
    public void initData(final SalesStaffSales sales, final int position){
        stTitle.setText(sales.getStaff().getName());
        if (sales.getSale()!=null){
            sales_target_ll.setVisibility(View.VISIBLE);
            stMoney.setText(sales.getSale().getSale().getAmount().toString()+sales.getSale().getSale().getSaleUnit());
            stName.setText(sales.getSale().getSale().getName()+"年度销售任务：");
        }else{
            sales_target_ll.setVisibility(View.GONE);
        }
        // In the staff overload, an employee whose is_manager equals 1 also gains modify. Any
        // exception from the lookup chain, for example when there is no employee record, is
        // swallowed and leaves modify as it was.
        try {
            if (AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getIs_manager()==1){
                modify = true;
            }
        }catch (Exception e){

        }
        if (modify){
            modify_target.setVisibility(View.VISIBLE);
        }else{
            modify_target.setVisibility(View.GONE);
        }
        modify_target.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The staff edit opens only when the sale, its nested sale and that sale's uuid
                // are all present. It uses type "3" and carries the nested sale's uuid as "uuid1".
                if (sales.getSale()!=null&&sales.getSale().getSale()!=null&&sales.getSale().getSale().getUuid()!=null){
                    Intent intent = new Intent(activity, PopupSubmitWindow.class);
                    Bundle bundles = new Bundle();
                    bundles.putString("type", "3");
                    bundles.putString("uuid",uuid);
                    bundles.putString("uuid1",sales.getSale().getSale().getUuid());
                    bundles.putInt("position",position);
                    bundles.putSerializable("sales", sales);
                    intent.putExtras(bundles);
                    activity.startActivity(intent);
                }

            }
        });
        target_content.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The detail screen opens only for users who may modify and only when a nested
                // sale exists. The "duuid" extra is the outer sale's numeric id turned into a
                // string, and "look" is always true here.
                if (modify&&sales.getSale()!=null&&sales.getSale().getSale()!=null){
                    Intent intent = new Intent(activity, EmployeeTargetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid",uuid);
                    bundle.putString("name",sales.getStaff().getName());
                    bundle.putString("duuid",String.valueOf(sales.getSale().getId()));
                    bundle.putSerializable("sales",sales);
                    bundle.putString("startTime",sales.getSale().getSale().getStartTime());
                    bundle.putString("endTime",sales.getSale().getSale().getEndTime());
                    bundle.putBoolean("look",true);
                    bundle.putInt("position",position);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });

    }
    /**
     * Registered only from the department edit tap. It unregisters itself first, so each
     * registration handles a single reply. It then reads the returned SalesTargetDetails and
     * position and hands both to adapter.refreshItem to update that row.
     */
    private BroadcastReceiver modifyTarget = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            try{
                Bundle bundle = intent.getExtras();
                SalesTargetDetails details = (SalesTargetDetails) bundle.getSerializable("SalesTargetDetails");
                adapter.refreshItem(bundle.getInt("position"),details);
            }catch (ExecutionError e){

            }

        }
    };
}
