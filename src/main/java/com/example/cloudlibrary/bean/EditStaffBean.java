/*
 * Drives the edit-staff form: name, phone and ID fields, a list of department/post rows, and a
 * picker for the staff member this one reports to. Every picker opens PostTypeListActivity with
 * request code 100. The type and positions fields record which kind of pick and which row is
 * pending, and onActivityResult uses them to write the result into that row or into reporterMap.
 * initDate(StaffDetails) loads the existing assignments into the adapter, and submitData gathers
 * the fields and rows into one map. The activity must be an AddStaffActivity, because the
 * constructor casts it.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.EditStaffBeanAdapter;
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.json.postType.PostCodeItem;
import com.example.cloudlibrary.json.postType.PostListItem;
import com.example.cloudlibrary.json.staff.ReporterMap;
import com.example.cloudlibrary.json.staff.StaffDetails;
import com.example.cloudlibrary.json.staff.StaffDetailsContent;
import com.example.cloudlibrary.json.staff.StaffDetailsPosts;
import com.example.cloudlibrary.json.staff.StaffDetailsPostsOldNew;
import com.example.cloudlibrary.ui.founder.AddStaffActivity;
import com.example.cloudlibrary.ui.founder.PostTypeListActivity;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.json.staff.StaffListItemContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditStaffBean extends BaseDataBean<BaseActivitys> {
    public String staff_uuid;
    public AddStaffActivity addStaffActivity;
    public EditText et_name,et_phone,et_id;//员工姓名 ,员工联系方式, 身份证号码
    public RecyclerView mRecyclerView;
    EditStaffBeanAdapter adapter;
    public TextView tv_object;//隶属于谁
    public LinearLayout add_staff_ll;
    public RippleView rv_select,select_object;//添加岗位,选择隶属于谁
    /**
     * Kind of picker last opened: "staff", "posts", "department" or "code"; empty until the first
     * pick.
     */
    String type = "";
    /**
     * Adapter row the pending pick belongs to; "staff" picks do not set it.
     */
    int positions;
    String report_staff_post_code = "";//汇报的员工的职位级别

    /**
     * Filled only by a "staff" pick; submitData checks its staff_uuid to decide whether a reporter
     * is sent.
     */
    ReporterMap reporterMap = new ReporterMap();

    public EditStaffBean(BaseActivitys activity, MyHandler mHandler,String staff_uuid) {
        super(activity, mHandler);
        this.staff_uuid = staff_uuid;
        addStaffActivity = (AddStaffActivity)activity;
        initViews();
    }

    @Override
    public void initViews() {
        et_name = (EditText)activity.getView(R.id.et_name);
        et_phone = (EditText)activity.getView(R.id.et_phone);
        et_id = (EditText)activity.getView(R.id.et_id);
        tv_object = (TextView) activity.getView(R.id.tv_object);
        rv_select = (RippleView)activity.getView(R.id.rv_select);
        mRecyclerView = (RecyclerView)activity.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(1,activity));
        add_staff_ll = (LinearLayout)activity.getView(R.id.add_staff_ll);
        add_staff_ll.setVisibility(View.GONE);

        adapter = new EditStaffBeanAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // Listeners are attached right after the adapter exists, because the row callbacks below
        // call methods on it.
        initDate();
        rv_select.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A new row has a blank current post and no old one, unlike the rows loaded by
                // initDate(StaffDetails).
                StaffDetailsPostsOldNew item = new StaffDetailsPostsOldNew();
                StaffDetailsPosts posts = new StaffDetailsPosts();
                item.setCurrent(posts);
                adapter.addPosts(item);
            }
        });

        select_object = (RippleView)activity.getView(R.id.select_object);
        select_object.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                type = "staff";
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                activity.openActivity(PostTypeListActivity.class,bundle,100);
            }
        });

    }

    /**初始化数据
     *
     */
    public void initDate(StaffDetails staffDetails){
        // staffDetails, its content and its department_posts list must be non-null. Each row's old
        // post is a copy, so changing the current one keeps the original assignment.
        StaffDetailsContent content = staffDetails.getContent();
        List<StaffDetailsPostsOldNew> postsList = new ArrayList<StaffDetailsPostsOldNew>();
        for (StaffDetailsPosts posts:content.getDepartment_posts()){
            StaffDetailsPostsOldNew item = new StaffDetailsPostsOldNew();
            item.setCurrent(posts);
            item.setOld(new Gson().fromJson(new Gson().toJson(posts), StaffDetailsPosts.class));
            postsList.add(item);
        }
        adapter.setPosts(postsList);
    }


    @Override
    public void initDate() {

        // The row pickers share one request code, so each sets type and positions before opening
        // the picker. A second pick opened before the first returns overwrites both fields.
        adapter.setPostItem(new EditStaffBeanAdapter.SelectPostItem() {
            @Override
            public void myOnClickItem(int position) {
                type = "posts";
                positions = position;
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                activity.openActivity(PostTypeListActivity.class,bundle,100);
            }
        });

        adapter.setDepartmentItem(new EditStaffBeanAdapter.SelectDepartmentItem() {
            @Override
            public void myOnClickItem(int position) {
                type = "department";
                positions = position;
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                activity.openActivity(PostTypeListActivity.class,bundle,100);
            }
        });

        adapter.setDeleteItem(new EditStaffBeanAdapter.DeleteItem() {
            @Override
            public void myDelete(int position) {
                // Deleting clears the row's current post instead of removing the row, so the row
                // and its old post stay in the list that submitData sends.
                adapter.getPosts().get(position).setCurrent(null);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setPostCode(new EditStaffBeanAdapter.SelectPostCode() {
            @Override
            public void myCode(int position) {
                type = "code";
                positions = position;
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                // A post code can be picked only after the row has a department and a post,
                // because the picker is opened with both ids. Otherwise a toast asks for the
                // missing one and nothing opens.
                if(TextUtils.isEmpty(adapter.getPosts().get(position).getCurrent().getDepartment_name())){
                    Toast.makeText(activity,"前选择部门后再试.",Toast.LENGTH_LONG).show();
                }else if (TextUtils.isEmpty(adapter.getPosts().get(position).getCurrent().getPost_name())){
                    Toast.makeText(activity,"前选择岗位后再试.",Toast.LENGTH_LONG).show();
                }else {
                    bundle.putInt("department_id",adapter.getPosts().get(position).getCurrent().getDepartment_id());
                    bundle.putInt("post_id",adapter.getPosts().get(position).getCurrent().getPost_id());
                    activity.openActivity(PostTypeListActivity.class,bundle,100);
                }
            }
        });

    }


    /**处理返回的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        try {
            // resultCode is not read. A picker that returns no intent makes data.getExtras()
            // throw, and the empty catch below drops that exception, as it does a wrong extra
            // type, leaving the form unchanged.
            switch (requestCode){
                case 100:
                    Bundle bundle = data.getExtras();
                    // Department, post and staff results arrive under the key "content"; code
                    // results arrive under "PostCode".
                    if (type.equals("department")){
                        DepartmentItem departmentItem = (DepartmentItem)bundle.getSerializable("content");
                        adapter.getPosts().get(positions).getCurrent().setDepartment_id(departmentItem.getId());
                        adapter.getPosts().get(positions).getCurrent().setDepartment_name(departmentItem.getName());
                        adapter.notifyItemChanged(positions);
                    }else if (type.equals("posts")){
                        PostListItem postListItem = (PostListItem)bundle.getSerializable("content");
                        adapter.getPosts().get(positions).getCurrent().setPost_name(postListItem.getName());
                        adapter.getPosts().get(positions).getCurrent().setPost_id(postListItem.getId());
                        adapter.notifyItemChanged(positions);
                    }else if (type.equals("staff")){
                        StaffListItemContent staffListItemContent = (StaffListItemContent)bundle.getSerializable("content");
                        tv_object.setText(staffListItemContent.getName());
                        //上级
                        reporterMap.setName(staffListItemContent.getName());
                        reporterMap.setStaff_uuid(staffListItemContent.getStaff_uuid());
                        // The chosen superior's post code is kept apart from reporterMap and sent
                        // next to it.
                        report_staff_post_code = staffListItemContent.getPost_code();
                    }else if (type.equals("code")){
                        PostCodeItem codeItem = (PostCodeItem)bundle.getSerializable("PostCode");
                        adapter.getPosts().get(positions).getCurrent().setPost_code(codeItem.getPost_code());
                        adapter.notifyItemChanged(positions);
                    }

                    break;
            }
        }catch (Exception e){

        }

    }



    /**获取添加的数据
     *
     * @return
     */
    public Map<String,Object> submitData(){
        // Returns null after a toast for the first empty field, checked in the order name, phone,
        // ID. Callers must treat null as "not ready to submit".
        Map<String,Object> map = null;
        if (TextUtils.isEmpty(et_name.getText())){
            Toast.makeText(activity,"请输入用户名.",Toast.LENGTH_LONG).show();
        }else if (TextUtils.isEmpty(et_phone.getText())){
            Toast.makeText(activity,"请输入联系方式.",Toast.LENGTH_LONG).show();
        }else if (TextUtils.isEmpty(et_id.getText())){
            Toast.makeText(activity,"请输入身份证号码.",Toast.LENGTH_LONG).show();
        }else {
            map = new HashMap<String,Object>();
            // Rows go in as StaffDetailsPostsOldNew objects, including deleted rows whose current
            // post is null.
            map.put("posts",adapter.getPosts());
            map.put("staff_uuid",staff_uuid);
            map.put("name",et_name.getText().toString());
            map.put("phone",et_phone.getText().toString());
            map.put("id_card",et_id.getText().toString());
            // The reporter pair is added only after a "staff" pick has set a staff_uuid, so an
            // edit with no superior picked leaves both keys out.
            if (reporterMap.getStaff_uuid() != null) {
                map.put("reporter",reporterMap);
                map.put("report_staff_post_code",report_staff_post_code);
            }
        }
        return map;
    }
}
