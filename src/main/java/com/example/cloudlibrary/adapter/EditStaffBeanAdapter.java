/*
 * Shows a staff member's department and post assignments as editable rows, each backed by the
 * current part of a StaffDetailsPostsOldNew entry. Taps on the department, post, post code and
 * delete areas are forwarded by row position to listeners that the hosting Activity registers, so
 * the adapter itself never changes department, post or code values. The two selector areas in each
 * row write the type straight into the entry ("1" or "2") and switch the post code row on or off.
 * Reading getPosts() afterwards therefore yields the chosen types without any extra callback.
 */
package com.example.cloudlibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.staff.StaffDetailsPostsOldNew;

import java.util.ArrayList;
import java.util.List;

public class EditStaffBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty. setPosts swaps in the caller's list itself, so the adapter and the caller then
     * share one list.
     */
    List<StaffDetailsPostsOldNew> posts = new ArrayList<>();

    SelectDepartmentItem departmentItem;
    SelectPostItem postItem;
    public DeleteItem deleteItem;
    public SelectPostCode postCode;
    Activity activity;
    public EditStaffBeanAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<StaffDetailsPostsOldNew> getPosts() {
        return posts;
    }

    /**
     * Keeps the given reference and redraws all rows. A null list would fail on the next
     * getItemCount call, which calls size() on it.
     */
    public void setPosts(List<StaffDetailsPostsOldNew> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }
    /**
     * Appends to whatever list is current, which after setPosts is the caller's list, and redraws
     * every row rather than only the new one.
     */
    public void addPosts(StaffDetailsPostsOldNew posts) {
        this.posts.add(posts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditStaffBeanAdapter.OldNewItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.department_post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final OldNewItem item = (OldNewItem) holder;
         final int mPosition = position;
         // TextUtils.isEmpty is true for null as well as for an empty string, so a missing name
         // shows as blank. Setting the empty text explicitly also clears text left over from a
         // recycled row.
         if (!TextUtils.isEmpty(posts.get(position).getCurrent().getDepartment_name())) {
             item.tv_department_name.setText(posts.get(position).getCurrent().getDepartment_name());
         } else {
             item.tv_department_name.setText("");
         }
        if (!TextUtils.isEmpty(posts.get(position).getCurrent().getPost_name())) {
            item.tv_post_name.setText(posts.get(position).getCurrent().getPost_name());
        } else {
            item.tv_post_name.setText("");
        }
        if (!TextUtils.isEmpty(posts.get(position).getCurrent().getPost_code())) {
            item.tv_post_code.setText(posts.get(position).getCurrent().getPost_code());
        } else {
            item.tv_post_code.setText("");
        }
        // Each callback receives the position captured at bind time. The listeners are replaced on
        // every bind, so a recycled holder reports its new row.
        item.rv_department.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (departmentItem != null) {
                    departmentItem.myOnClickItem(position);
                }
            }
        });
        item.rv_post.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (postItem != null) {
                    postItem.myOnClickItem(position);
                }
            }
        });
        item.rv_delete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (deleteItem != null) {
                    deleteItem.myDelete(position);
                }
            }
        });
        item.rv_post_code.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (postCode != null) {
                    postCode.myCode(position);
                }
            }
        });

        // Type must be non-null here, because equals is called on it. "1" shows the post code row
        // and marks the first selector. Any other value is normalized to "2" in the entry and
        // hides the post code row; for example, a stored "3" becomes "2" as soon as the row is
        // shown.
        if (posts.get(position).getCurrent().getType().equals("1")) {
            posts.get(position).getCurrent().setType("1");
            item.rv_post_code.setVisibility(View.VISIBLE);
            item.select_img1.setImageResource(R.drawable.csr_tjyg_xz);
            item.select_img2.setImageResource(R.drawable.csr_tjyg_wxz);
         } else {
            item.select_img1.setImageResource(R.drawable.csr_tjyg_wxz);
            item.select_img2.setImageResource(R.drawable.csr_tjyg_xz);
            posts.get(position).getCurrent().setType("2");
            item.rv_post_code.setVisibility(View.GONE);
        }
        // The selectors change the entry and the row views directly, without notifying the
        // adapter, so no rebind happens. The choice still lasts because the entry itself is
        // updated.
        item.select_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.select_img1.setImageResource(R.drawable.csr_tjyg_xz);
                item.select_img2.setImageResource(R.drawable.csr_tjyg_wxz);
                posts.get(mPosition).getCurrent().setType("1");
                item.rv_post_code.setVisibility(View.VISIBLE);
            }
        });
        item.select_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.select_img1.setImageResource(R.drawable.csr_tjyg_wxz);
                item.select_img2.setImageResource(R.drawable.csr_tjyg_xz);
                posts.get(mPosition).getCurrent().setType("2");
                item.rv_post_code.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only entries that have a current post are counted
        int number = 0 ;
        // Walks the whole list on every call; for example, three entries of which one has a null
        // current give a count of 2.
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getCurrent() != null) {
                number++;
            }
        }
        return number;
    }

    /**
     * Holds the row's views, looked up once for each inflated department_post_item row.
     */
    public class OldNewItem extends RecyclerView.ViewHolder {

        TextView tv_department_name ;
        TextView tv_post_name ;
        TextView tv_post_code ;
        RippleView rv_department;
        RippleView rv_post;
        RippleView rv_delete;
        ImageView select_img1;
        ImageView select_img2;
        LinearLayout select_zd;
        LinearLayout select_yy;
        RippleView rv_post_code;

        public OldNewItem(View itemView) {
            super(itemView);
            select_img1 =itemView.findViewById(R.id.select_img1);
            select_img2 =itemView.findViewById(R.id.select_img2);
            rv_post_code =itemView.findViewById(R.id.rv_post_code);

            rv_department = itemView.findViewById(R.id.rv_department);
            rv_post = itemView.findViewById(R.id.rv_post);
            rv_delete = itemView.findViewById(R.id.rv_delete);
            tv_department_name = itemView.findViewById(R.id.tv_department_name);
            tv_post_name = itemView.findViewById(R.id.tv_post_name);
            select_zd = itemView.findViewById(R.id.select_zd);
            select_yy = itemView.findViewById(R.id.select_yy);
            tv_post_code = itemView.findViewById(R.id.tv_post_code);

        }
    }
    /**
     * Each setter replaces any earlier listener. Passing null turns that tap off, because every
     * callback is null-checked before use.
     */
    public void setDepartmentItem(SelectDepartmentItem departmentItem) {
        this.departmentItem = departmentItem;
    }

    public void setPostItem(SelectPostItem postItem) {
        this.postItem = postItem;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public void setPostCode(SelectPostCode postCode) {
        this.postCode = postCode;
    }

    /**
     * Callbacks carry only the row position; the entry at that index is available through
     * getPosts().
     */
    public interface SelectDepartmentItem {
        void myOnClickItem(int position);
    }
    public interface SelectPostItem {
        void myOnClickItem(int position);
    }

    public interface DeleteItem {
        void myDelete(int position);
    }

    public interface SelectPostCode {
        void myCode(int position);
    }

}
