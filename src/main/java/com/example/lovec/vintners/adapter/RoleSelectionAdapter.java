/*
 * Lists the user's roles as tappable rows. A tap either stores the chosen role and hands it to
 * another screen or opens the main screen, and then closes the hosting activity. The authorities
 * list starts empty; it is replaced through setAuthorities or emptied through clear, and both call
 * notifyDataSetChanged so the rows follow the data. Each MyViewHolder binds its role in initData,
 * which also installs the click listener that does the database write and the navigation.
 */
package com.example.lovec.vintners.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base_library.AppConfig;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.UserInfoRolesDB;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.MainActivity_;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RoleSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<UserInfoRoles> authorities=new ArrayList<>();
    Activity activity;

    public RoleSelectionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public ArrayList<UserInfoRoles> getAuthorities() {
        return authorities;
    }

    /**
     * Keeps the given list itself, so a later clear() empties the caller's list too.
     */
    public void setAuthorities(ArrayList<UserInfoRoles> authorities) {
        this.authorities = authorities;
        notifyDataSetChanged();
    }
    public void clear(){
        authorities.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.role_selection_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        myViewHolder.initData(authorities.get(position),position);
    }

    @Override
    public int getItemCount() {
        return authorities.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        ImageView rs_img;
        TextView rs_title;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            rs_img= (ImageView) itemView.findViewById(R.id. rs_img);
            rs_title= (TextView) itemView.findViewById(R.id. rs_title);
        }

        /**
         * The listener is replaced on every bind, so a reused holder always acts on the role it
         * currently shows.
         */
        public void initData(final UserInfoRoles userInfoRoles,int position) {
            rs_title.setText(userInfoRoles.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //数据库
                    if(userInfoRoles.getNavs()!=null&&userInfoRoles.getNavs().size()>0){
                        try {
                            BaseDao<UserInfoRolesDB,String> cDao=new BaseDaoImpl<UserInfoRolesDB, String>(activity,UserInfoRolesDB.class);

                            // The rows read here are deleted before the new one is created, so the
                            // new role replaces the earlier stored selection.
                            List<UserInfoRolesDB> content=cDao.getDao().queryForAll();
                            UserInfoRolesDB userInfoRolesDB=new UserInfoRolesDB();
                            userInfoRolesDB.setName(userInfoRoles.getName());
                            userInfoRolesDB.setId(userInfoRoles.getId());
                            userInfoRolesDB.setCompanyUuid(userInfoRoles.getCompanyUuid());
                            if(content==null){
                                cDao.getDao().create(userInfoRolesDB);
                            }else{
                                cDao.delete(content);
                                cDao.getDao().create(userInfoRolesDB);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        // The role travels under the key "userInfoRoles" as a Serializable, for
                        // the started screen to read.
                        bundle.putSerializable("userInfoRoles",userInfoRoles);
                        intent.putExtras(bundle);
                        // The target screen is named by a class-name string rather than a class
                        // reference.
                        AppConfig.getStartActivityIntent(activity,"com.example.cloudlibrary.CloudMainTab",intent);

                    }else{
                        MainActivity_.intent(activity).start();
                    }
                    // Runs on both branches, so the role screen is finished whichever screen
                    // opens.
                    activity.finish();
                }
            });
        }
    }
}
