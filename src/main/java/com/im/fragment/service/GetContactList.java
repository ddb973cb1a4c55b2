/*
 * Keeps a local copy of a company's departments and staff in sync with the server and reads them
 * back as contact items. getCompanyData must run first: it stores the activity, creates the shared
 * NetWorkRequest and update-log DAO, resolves company_uuid, and then sends the department and
 * staff requests. Each request carries the time of the last logged sync of its type. Responses
 * arrive in iNetWorkData.success, where stat 100 is parsed as departments and 101 as staff. Stored
 * rows get a log entry and are passed to the ContactListInterFace. The query and delete methods
 * read the same tables, filtered by company.
 */
package com.im.fragment.service;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.example.base_library.URLCode;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.DepartmentInfoContent;
import com.example.base_library.sql.UpdateLogDB;
import com.example.base_library.sql.UserInfoContent;
import com.example.base_library.utils.TimeUtil;
import com.example.data_library.InterfaceAddress;
import com.im.bean.ContactItem;
import com.im.json.contact.ContactDepartmentInfo;
import com.im.json.contact.ContactUserInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取通讯录
 */

public class GetContactList {

    /**
     * Private so that the holder's instance is the only one.
     */
    private GetContactList() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * once, so concurrent first calls still share one instance.
     */
    private static class SingletonHolder {
        private static GetContactList instance = new GetContactList();
    }

    /**
     * 获取单例
     */
    public static GetContactList getInstance() {
        return GetContactList.SingletonHolder.instance;
    }

    /**
     * Last activity passed to getCompanyData or getDepartmenUserInfo; the response handler uses it
     * as the context for its DAOs.
     */
    Activity activity;

    /**
     * 数据更新回调
     */
    ContactListInterFace contactListInterFace;

    /**
     * 取企业ID
     */
    String company_uuid = "";

    /**
     * Does nothing until authority content is loaded. The order matters: netWorkRequest and
     * upDateDb must exist before getDepartmentAll and getColleagueAll, which use them to read the
     * last sync time and to send the request.
     */
    public void getCompanyData(Activity activity) {

        if (AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null) {

            this.activity = activity;

            netWorkRequest = new NetWorkRequest(activity, iNetWorkData);

            upDateDb = new BaseDaoImpl<UpdateLogDB, Integer>(activity, UpdateLogDB.class);

            // The company's own UUID is preferred, with the employee's company UUID as the
            // fallback.
            if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
                company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID();
            } else {
                company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
            }
            //刷新数据库部门
            getDepartmentAll();
            //刷新数据库员工
            getColleagueAll();
        }
    }

    /**
     * Holds a single listener; setting a new one replaces the old one, and null stops the
     * callbacks.
     */
    public void setContactListInterFace(ContactListInterFace contactListInterFace) {
        this.contactListInterFace = contactListInterFace;
    }

    /**
     * Created in getCompanyData and shared by both fetches, so both responses come back through
     * iNetWorkData.
     */
    NetWorkRequest netWorkRequest;

    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int stat) {

            if (stat == 100) {

                BaseDao<DepartmentInfoContent, Integer> cDao = new BaseDaoImpl
                        <DepartmentInfoContent, Integer>
                        (activity, DepartmentInfoContent.class);

                ContactDepartmentInfo departmentInfo = JSON.parseObject(obj, ContactDepartmentInfo.class);

                // Only a response with errCode 0 and a non-empty list is stored; anything else is
                // dropped without a log entry or a callback.
                if (departmentInfo.getErrCode() == 0 && departmentInfo.getContent() != null && departmentInfo.getContent().size() > 0) {
                    try {
                        List<DepartmentInfoContent> infoContentList = cDao.queryAll();
                        // An empty table takes the whole list in one save.
                        if (infoContentList.size() <= 0) {
                            cDao.save(departmentInfo.getContent());
                        } else {
                            if (AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null) {

                                // Only the first stored row's company is checked. If it differs,
                                // the whole table is cleared before the upsert; for example, rows
                                // left from company A are all deleted when the current company is
                                // B.
                                if (!infoContentList.get(0).getCompany_uuid().equals(company_uuid)) {
                                    cDao.delete(infoContentList);
                                }

                                for (DepartmentInfoContent departmentInfoContent : departmentInfo.getContent()) {
                                    cDao.saveOrUpdate(departmentInfoContent);
                                }
                            }
                        }
                        //记录日志
                        recordLog("department");

                        // The listener gets only this response's list, not the merged table, and
                        // null in place of the staff list.
                        if (contactListInterFace != null) {
                            contactListInterFace.contactRefresh(departmentInfo.getContent(), null);
                        }
                    } catch (SQLException e) {
                        // Any failed query or save skips the log entry and the callback, so the
                        // next request sends the earlier sync time again.
                        e.printStackTrace();
                    }
                }

            } else if (stat == 101) {

                BaseDao<UserInfoContent, Integer> cDao = new BaseDaoImpl
                        <UserInfoContent, Integer>
                        (activity, UserInfoContent.class);

                ContactUserInfo contactUserInfo = JSON.parseObject(obj, ContactUserInfo.class);

                // Same flow as the department branch, applied to the staff table.
                if (contactUserInfo.getErrCode() == 0 && contactUserInfo.getContent() != null && contactUserInfo.getContent().size() > 0) {
                    try {
                        List<UserInfoContent> infoContentList = cDao.queryAll();
                        if (infoContentList.size() <= 0) {
                            cDao.save(contactUserInfo.getContent());
                        } else {

                            if (AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null) {


                                // Read again from the authority instead of the field; this local
                                // shadows the field within this block.
                                String company_uuid;
                                if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
                                    company_uuid =  AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID();
                                } else {
                                    company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
                                }

                                // If the first stored staff row belongs to another company, every
                                // stored staff row is deleted before the upsert.
                                if (!infoContentList.get(0).getCompany_uuid().equals(company_uuid)) {
                                    cDao.delete(infoContentList);
                                }

                                for (UserInfoContent userInfoContent : contactUserInfo.getContent()) {
                                    cDao.saveOrUpdate(userInfoContent);
                                }
                            }
                        }

                        //记录日志
                        recordLog("staff");

                        if (contactListInterFace != null) {
                            // The department slot is null because this response holds staff only.
                            contactListInterFace.contactRefresh(null, contactUserInfo.getContent());
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        // Failed requests are ignored: nothing is logged, retried or reported.
        @Override
        public void accessFailure(int stat) {

        }
    };

    /**
     * Update-log table, created in getCompanyData; getDataTiem reads it and recordLog writes to
     * it.
     */
    BaseDao<UpdateLogDB, Integer> upDateDb;

    /**
     * 部门的更新情况
     */
    public void getDepartmentAll() {
        // Sends the URL-encoded time of the last department sync for the current company, or an
        // empty string when none is logged.
        InterfaceAddress.getInstance().getCompantDepartment(netWorkRequest, URLCode.getURLEncoderString(getDataTiem("department")));
    }


    /**
     * 查询记录表获取更新时间
     */
    public String getDataTiem(String type) {
        // Returns the empty string when no log row matches or the query throws.
        String data_time = "";
        try {

            // Descending id order puts the most recently inserted row first. Rows are filtered
            // by the current company.
            List<UpdateLogDB> list = upDateDb.getDao().queryBuilder().orderBy("id", false).where().eq("type", type).and().eq("company_uuid", company_uuid).query();

            if (list.size() > 0) {
                // Only the newest matching row counts; its stored time is formatted through
                // TimeUtil.
                data_time = TimeUtil.getInstance().getDateToStrings(list.get(0).getTime());
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return data_time;
    }

    /**
     * 员工的更新情况
     */
    public void getColleagueAll() {
        // Same as getDepartmentAll, but keyed on the "staff" log type.
        InterfaceAddress.getInstance().getCompantColleague(netWorkRequest, URLCode.getURLEncoderString(getDataTiem("staff")));
    }


    /**
     * 记录日志
     */
    public void recordLog(String type) {
        UpdateLogDB updateLogDB = new UpdateLogDB();
        updateLogDB.setType(type);
        // Called only after a successful store, so the next fetch asks only for changes since this
        // sync; a failed save is printed and leaves the previous time in effect.
        updateLogDB.setTime(TimeUtil.getInstance().dataOne());
        updateLogDB.setCompany_uuid(company_uuid);
        try {
            upDateDb.save(updateLogDB);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查表取当前部门用户信息
     */
    public List<ContactItem> getDepartmenUserInfo(Activity activity) {
        // Lists the entries whose parent id is 0.
        return getDepartmenUserInfo(0, activity);
    }

    /**
     * 查表取当前部门用户信息
     */
    public List<ContactItem> getDepartmenUserInfo(int pid, Activity activity) {

        this.activity = activity;
        // Resolves the company id if getCompanyData has not set it yet; once it is non-empty it is
        // kept for later calls.
        if (company_uuid.equals("") && AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null) {
            company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null ? AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID() : AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
        }

        List<DepartmentInfoContent> diList = new ArrayList<>();

        BaseDao<DepartmentInfoContent, Integer> cDao = new BaseDaoImpl<DepartmentInfoContent, Integer>
                (activity, DepartmentInfoContent.class);
        try {
            // Sub-departments are matched on pid, while users are matched below on department_id;
            // a failed query leaves the list empty.
            diList = cDao.getDao().queryBuilder().where().eq("pid", pid).and().eq("company_uuid", company_uuid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        List<UserInfoContent> uiList = new ArrayList<>();

        BaseDao<UserInfoContent, Integer> cDaos = new BaseDaoImpl<UserInfoContent, Integer>
                (activity, UserInfoContent.class);
        try {
            uiList = cDaos.getDao().queryBuilder().where().eq("department_id", pid).and().eq("company_uuid", company_uuid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Departments come before users, and each ContactItem wraps exactly one of them; for
        // example, pid 5 with 2 sub-departments and 3 users gives 5 items, departments first.
        List<ContactItem> contactItems = new ArrayList<>();

        if (diList.size() > 0) {
            for (DepartmentInfoContent departmentInfoContent : diList) {
                ContactItem item = new ContactItem();
                item.setDepartmentInfo(departmentInfoContent);
                contactItems.add(item);
            }
        }

        if (uiList.size() > 0) {
            for (UserInfoContent userInfoContent : uiList) {
                ContactItem item = new ContactItem();
                item.setUserInfo(userInfoContent);
                contactItems.add(item);
            }
        }

        return contactItems;
    }

    /**
     * 删除部门
     */
    public void deleteDepartment(int id, Activity activity) {

        // Deletes the local row only when it belongs to the current company; the company id is
        // read fresh from the authority rather than from the field.
        if (AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null) {
            String company_uuid;
            if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
                 company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID();
            } else {
                company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
            }
            BaseDao<DepartmentInfoContent, Integer> cDao = new BaseDaoImpl<DepartmentInfoContent, Integer>
                    (activity, DepartmentInfoContent.class);
            try {
                DepartmentInfoContent departmentInfoContent = cDao.queryById(id);
                if (departmentInfoContent.getCompany_uuid().equals(company_uuid)) {
                    cDao.getDao().delete(departmentInfoContent);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除联系人
     */
    public void deleteContact(int id, Activity activity) {

        // Same rule as deleteDepartment, applied to the staff table.
        if (AuthorityBean.getInstance().getAuthority() != null && AuthorityBean.getInstance().getAuthority().getContent() != null) {

            String company_uuid;
            if (AuthorityBean.getInstance().getAuthority().getContent().getCompany() != null) {
                 company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getCompany().getCompanyUUID();
            } else {
                company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
            }

            BaseDao<UserInfoContent, Integer> cDaos = new BaseDaoImpl<UserInfoContent, Integer>
                    (activity, UserInfoContent.class);
            try {
                UserInfoContent userInfoContent = cDaos.queryById(id);
                if (userInfoContent.getCompany_uuid().equals(company_uuid)) {
                    cDaos.getDao().delete(userInfoContent);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 添加部门
     */
    public void addDepartment(int id, Activity activity) {
        modifyDepartment(id, activity);
    }

    /**
     * 修改部门
     */
    public void modifyDepartment(int id, Activity activity) {

        new NetWorkRequest(activity, new INetWorkData() {
            @Override
            public void success(String obj, int stat) {
            }

            @Override
            public void accessFailure(int stat) {
            }
        });
    }

    /**
     * 添加联系人
     */
    public void addContact(int id, Activity activity) {
        modifyContact(id, activity);
    }

    /**
     * 修改联系人
     */
    public void modifyContact(int id, Activity activity) {

        new NetWorkRequest(activity, new INetWorkData() {
            @Override
            public void success(String obj, int stat) {
            }

            @Override
            public void accessFailure(int stat) {

            }
        });
    }
}
