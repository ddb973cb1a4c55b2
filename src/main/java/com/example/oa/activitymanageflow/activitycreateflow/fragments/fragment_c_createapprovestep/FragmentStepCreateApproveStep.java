/*
 * Lets the user build an ordered list of approval steps for a flow being created. Tapping the add
 * view calls UiHelper.addVeritify, and any returned Intent's "list", "title" and "arrayList"
 * extras become one InnerBean appended to the adapter. Rows can be reordered by long-press
 * dragging, which swaps entries in the adapter's list, and deleted from each row's sliding menu.
 * canGoNext refuses to advance while the list is empty, and innerObject turns the steps, in their
 * current order, into a JSONArray.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_c_createapprovestep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.adapers.slide.SlideHelper;
import com.bridetia.adapers.slide.SlidingMenu;
import com.bridetia.singlehelper.ToustHelper;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.jswoa.R;
import com.example.oa.frame.activity.activityfragmentstep.FragmentStepInterface;
import com.example.oa.frame.fragment.HFragment;
import com.example.oa.statichelper.UiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentStepCreateApproveStep extends HFragment implements FragmentStepInterface<JSONObject>, View.OnClickListener, View.OnTouchListener {

    private RecyclerView rvContent;
    private InnerAdapter adapter;
    @Override
    public int getLayoutResource() {
        return R.layout.fragmen_createapprovestep;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        super.initAfter(savedInstanceState);
        // The adapter is stored in a field as it is set, because the drag callback,
        // onActivityResult and innerObject all read the list through it.
        rvContent = (RecyclerView) findViewById(R.id.rvContent);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter=new InnerAdapter(getActivity(),rvContent));
        // Touches on the list go to onTouch below, which rebinds rows after a drag ends.
        rvContent.setOnTouchListener(this);
        // callback is a field initializer, so it already exists when this runs, since field
        // initializers finish at construction, before initAfter.
        ItemTouchHelper helper=new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvContent);
        findViewById(R.id.tvAdd).setOnClickListener(this);
    }

    ItemTouchHelper.Callback callback=new ItemTouchHelper.Callback() {
        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int swipFlag=0;
            // Only vertical dragging is allowed. The swipe flags are zero, so no swipe direction
            // is enabled.
            int fragflag=ItemTouchHelper.UP |ItemTouchHelper.DOWN;
            return makeMovementFlags(fragflag,swipFlag);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // ItemTouchHelper calls this each time the dragged row passes a neighbour, so a long
            // drag becomes a series of adjacent swaps. For example, moving row 0 to row 2 swaps 0
            // and 1, then 1 and 2.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(),target.getAdapterPosition());
            Collections.swap(adapter.getDates(),viewHolder.getAdapterPosition(),target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    };


    @Override
    public boolean canGoNext() {
        boolean flag=true;
        // Counts the adapter's rows, so an empty step list blocks the next step and shows a toast.
        if(rvContent.getAdapter().getItemCount()==0){
            flag=false;
            ToustHelper.getInstance().showToast("请添加步骤");
        }
        return flag;
    }

    @Override
    public boolean canGoBefor() {
        return true;
    }

    @Override
    public JSONObject getData(JSONObject data) {
        return null;
    }

    @Override
    public String getTitle() {
        return "创建审批人步骤";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvAdd:
                UiHelper.addVeritify(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null Intent is taken as a new step, whatever the requestCode or resultCode.
        if(data!=null){
            // A wrongly typed extra throws ClassCastException inside the try, and that result is
            // dropped after printing the stack trace.
            try {
                ArrayList<Approvers> approverses = (ArrayList<Approvers>) data.getSerializableExtra("list");
                String title= (String) data.getSerializableExtra("title");
                ArrayList<StaffSubmit> arrayList = (ArrayList<StaffSubmit>) data.getSerializableExtra("arrayList");
                InnerBean innerBean=new InnerBean(title,approverses,arrayList);
                adapter.add(innerBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_UP){
            // During a drag only moved rows are notified, so their "position+1" numbers go stale.
            // Rebinding everything on finger-up renumbers them.
            adapter.notifyDataSetChanged();
        }
        // Returning false leaves the event unconsumed, so the RecyclerView and ItemTouchHelper
        // still handle scrolling and dragging.
        return false;
    }



    /**
     * Holds one approval step: its title, the Approvers that innerObject writes to JSON, and the
     * StaffSubmit list whose names are shown on the row.
     */
    private class InnerBean implements Serializable{
        ArrayList<Approvers> approvers=new ArrayList<>();
        ArrayList<StaffSubmit> arrayList=new ArrayList<>();
        String name;
        Boolean resultAnd=false;
        public InnerBean(String title,ArrayList<Approvers> approvers, ArrayList<StaffSubmit> arrayList) {
            this.approvers=approvers;
            this.arrayList=arrayList;
            name=title;
        }
    }

    private class InnerAdapter extends BaseRecycleAdapter<InnerBean,InnerAdapter.InnerHolder>{

        private SlideHelper slideHelper;
        public InnerAdapter(Activity activity,RecyclerView recyclerView) {
            super(activity, R.layout.item_step);
            // One SlideHelper for the whole list is shared by every row's SlidingMenu, so the
            // adapter can close whichever menu is open.
            slideHelper=new SlideHelper(recyclerView);
        }

        @Override
        protected void setContent(InnerHolder holder, InnerBean data, int position) {
            // The sort label is the 1-based bind position, so it changes whenever rows move or are
            // removed.
            holder.tvSort.setText((position+1)+"");
            holder.tvName.setText(data.name);
            StringBuffer stringBuffer=new StringBuffer();
            // Non-empty names are joined with "、" and the trailing separator is cut. For example,
            // names A, "" and B give "A、B、", which becomes "A、B".
            for(StaffSubmit temps:data.arrayList){
                if(!TextUtils.isEmpty(temps.getName()))
                stringBuffer.append(temps.getName()+"、");
            }
            String content="";
            if(stringBuffer.length()>0){
                content=stringBuffer.substring(0,stringBuffer.length()-1);
            }

            holder.tvPerson.setText(content);
            // The delete view carries the bean itself rather than a position, because positions
            // shift after drags. remove(Object) then finds this exact instance, since InnerBean
            // does not override equals.
            holder.menuText.setTag(data);
            holder.menuText.setOnClickListener(this);
        }

        @Override
        protected InnerHolder createHolder(View inflate, int type) {
            return new InnerHolder(inflate);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()){
                case R.id.menuText:
                    InnerBean bean= (InnerBean) v.getTag();
                    getDates().remove(bean);
                    // Closes the open menu and rebinds all rows, which also renumbers the
                    // remaining steps.
                    slideHelper.closeOpenMenu();
                    notifyDataSetChanged();
                    break;
            }
        }

        class InnerHolder extends RecyclerView.ViewHolder{
            private TextView tvSort,tvName,tvPerson;
            private View rlContent;
            private SlidingMenu slidingMenu;
            private TextView menuText;

            public InnerHolder(View itemView) {
                super(itemView);
                tvSort=itemView.findViewById(R.id.tvSort);
                tvName=itemView.findViewById(R.id.tvName);
                tvPerson=itemView.findViewById(R.id.tvPerson);
                rlContent=itemView.findViewById(R.id.rlContent);
                slidingMenu=itemView.findViewById(R.id.slidingMenu);
                // Registers each row's menu with the shared helper that closeOpenMenu acts on.
                slidingMenu.setHelper(slideHelper);
                menuText=itemView.findViewById(R.id.menuText);
            }
        }
    }


    /**
     * Each step becomes {name, resultAnd: true, approvers: [...]}, in the adapter's current order,
     * and "account" is filled from getName. A JSONException ends the loop, so only the steps added
     * before it are returned.
     */
    public JSONArray innerObject(){
        JSONArray jsonArray=new JSONArray();
        try {
            for (InnerBean bean : adapter.getDates()) {
                JSONObject tempObject = new JSONObject();
                tempObject.put("name", bean.name);
                tempObject.put("resultAnd", true);
                JSONArray jsonArray1 = new JSONArray();
                for (Approvers person : bean.approvers) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", person.getName());
                    jsonObject.put("type", person.getType());
                    jsonObject.put("account", person.getName());
                    jsonObject.put("staffUuid", person.getStaffUuid());
                    jsonObject.put("postUuid", person.getPostUuid());
                    jsonObject.put("departmentId", person.getDepartmentId());
                    jsonObject.put("approversType", person.getApproversType());
                    jsonObject.put("approversAccount", person.getApproversAccount());
                    jsonArray1.put(jsonObject);
                }
                tempObject.put("approvers", jsonArray1);
                jsonArray.put(tempObject);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonArray;
    }

}
