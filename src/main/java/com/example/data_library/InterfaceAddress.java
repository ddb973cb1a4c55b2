/*
 * A single shared catalogue of server calls. Each method builds a URL from a fixed base plus its
 * arguments and hands it to the NetWorkRequest supplied by the caller, so results arrive through
 * that object and nothing is returned here. Reads go through myStringRequest. Writes go through
 * myStringRequestPost with a parameter map, and Volley's Request.Method selects PUT or DELETE
 * where given. Most calls attach the current token from MyToken, and the trailing int is passed
 * through unchanged for NetWorkRequest to interpret.
 */
package com.example.data_library;

import com.android.volley.Request;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.token.MyToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口地址
 */
public class InterfaceAddress {

    /*客户*/
    /*打星*/
    public void setCustomerStar(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas, String cid) {
        // The customer id is inserted into the path as-is, so it must already be URL-safe; the
        // parameter map is forwarded unchanged.
        netWorkRequest.myStringRequestPost("https://203.0.113.10:37777/api/customer/" + cid + "/star", paraMpas, MyToken.getInstance().getToken());
    }

    /*变更负责人*/
    public void setCustomerOwner(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas, String cid) {
        // Same path pattern as setCustomerStar, with 101 added as the trailing argument.
        netWorkRequest.myStringRequestPost("https://203.0.113.10:37777/api/customer/" + cid + "/owner", paraMpas, MyToken.getInstance().getToken(), 101);
    }

    /*获取发现界面功能菜单*/

    public void getFindsMenu(NetWorkRequest netWorkRequest) {
        // No token is sent, because null is passed in its place, and the third argument is the
        // string "2" rather than an int.
        netWorkRequest.myStringRequest("https://engine-api.example/public/appnav?id=1", null, "2");
    }

    /*请求web*/
    public void searchJswContent(NetWorkRequest netWorkRequest, String url_item) {
        // The caller supplies the full URL; only the token is added here.
        netWorkRequest.myStringRequest(url_item, MyToken.getInstance().getToken());
    }


    /*审批同意拒绝*/

    public void approvalSubmit(NetWorkRequest netWorkRequest, String audit_uuid, Map<String, Object> paraMpas) {
        // The audit uuid is placed in the path as given, and 103 is passed as the trailing
        // argument.
        netWorkRequest.myStringRequestPost("https://203.0.113.10:37777/api/oa/flow-instance/" + audit_uuid + "/check", paraMpas, MyToken.getInstance().getToken(), 103);
    }

    /*批发市场-申请认证*/
    public void wholesaleMarketCertification(NetWorkRequest netWorkRequest) {
        netWorkRequest.myStringRequest("https://quotes.example/api/sd/auth", MyToken.getInstance().getToken(), 101);
    }

    /*获取用户详情*/
    public void getEmployeedetails(NetWorkRequest netWorkRequest) {
        // Issues the same request as getEmployeeInformation.
        netWorkRequest.myStringRequest("https://203.0.113.10:37777/api/employee", MyToken.getInstance().getToken());
    }

    /*功能消息通知,获取通讯录中邀请的条数*/
    public void getCompanyInvite(NetWorkRequest netWorkRequest) {
        netWorkRequest.myStringRequest("https://203.0.113.10:37777/engine_api/public/app/invited", MyToken.getInstance().getToken());
    }

    /*获取公司中部门信息*/
    public void getCompantDepartment(NetWorkRequest netWorkRequest, String last_request) {
        // last_request is appended unencoded, so any characters it contains must already be valid
        // in a query string.
        netWorkRequest.myStringRequest("https://engine-api.example/public/app/department?last_request=" + last_request, MyToken.getInstance().getToken(), 100);
    }

    /*获取公司中所有的职员*/
    public void getCompantColleague(NetWorkRequest netWorkRequest, String last_request) {
        // Same query pattern as getCompantDepartment, against the colleague endpoint, passing 101.
        netWorkRequest.myStringRequest("https://engine-api.example/public/app/colleague_V2?last_request=" + last_request, MyToken.getInstance().getToken(), 101);
    }


    /*单例模式*/
    // 默认私有化的构造函数
    private InterfaceAddress() {

    }

    // 向外提供的唯一方式，获取该效果
    public static InterfaceAddress getInstance() {
        // Every call returns the one instance built by the holder; the private constructor
        // prevents any other instance.
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Created on first access to SingletonHolder, which happens inside getInstance.
         */
        private static InterfaceAddress instance = new InterfaceAddress();
    }

    /**
     * 获取招聘岗位列表
     */
    public void companyPosts(NetWorkRequest netWorkRequest, int page) {
        // The page number is concatenated directly, so page 2 produces "?page=2".
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/position?page=" + page, MyToken.getInstance().getToken(), 100);
    }

    public void addCompanyPosition(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {

        // Uses myStringRequestPost with Request.Method.PUT, so the map is sent as a PUT body, not
        // a POST.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/position", paraMpas, MyToken.getInstance().getToken(), 100, Request.Method.PUT);
    }

    /*删除岗位*/
    public void deleteCompanyPosition(NetWorkRequest netWorkRequest, int id, int wat) {
        // An empty map fills the body parameter while the id travels in the query string; the
        // caller's wat is passed through as the trailing int.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/position?id=" + id, new HashMap<String, Object>(), MyToken.getInstance().getToken(), wat, Request.Method.DELETE);
    }

    /*获取企业岗位类型*/
    public void companyPostType(NetWorkRequest netWorkRequest) {
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/post_category", MyToken.getInstance().getToken(), 100);
    }

    /*
     *获取企业职位
     * */
    public void companyPost(NetWorkRequest netWorkRequest, int page) {
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/post?page=" + page, MyToken.getInstance().getToken(), 100);
    }

    /*企业添加职位*/
    public void addCompanyPost(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        // Adding and modifying a post share one URL; only the method (default versus PUT) and the
        // trailing int (100 versus 101) differ.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/post", paraMpas, MyToken.getInstance().getToken(), 100);
    }

    /*企业修改职位*/
    public void modifyCompanyPost(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        // The PUT variant of addCompanyPost against the same path.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/post", paraMpas, MyToken.getInstance().getToken(), 101, Request.Method.PUT);
    }

    /*企业删除职位*/
    public void deleteCompanyPost(NetWorkRequest netWorkRequest, int id) {
        // DELETE with an empty body; the id in the query string selects the post.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/post?id=" + id, new HashMap<String, Object>(), MyToken.getInstance().getToken(), 101, Request.Method.DELETE);
    }

    /*获取企业部门树*/
    public void getCompanyDepartmentList(NetWorkRequest netWorkRequest, int page) {
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/department?page=" + page, MyToken.getInstance().getToken(), 100);
    }

    /*删除部门*/
    public void deleteCompanyDepartment(NetWorkRequest netWorkRequest, int id) {
        // Same DELETE pattern as deleteCompanyPost, applied to departments.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/department?id=" + id, new HashMap<String, Object>(), MyToken.getInstance().getToken(), 101, Request.Method.DELETE);
    }

    /*添加部门*/
    public void addCompanyDepartment(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/department", paraMpas, MyToken.getInstance().getToken(), 100);
    }

    /*添加职业类型*/
    public void addCompanyPostType(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/post_category", paraMpas, MyToken.getInstance().getToken(), 100);
    }

    /*删除岗位类型*/
    public void deleteCompanyPostType(NetWorkRequest netWorkRequest, int id) {
        // Removes a post category by id, using the same empty-body DELETE pattern.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/post_category?id=" + id, new HashMap<String, Object>(), MyToken.getInstance().getToken(), 101, Request.Method.DELETE);
    }

    /*获取部门详情*/
    public void getDepartmentDetails(NetWorkRequest netWorkRequest, int id) {
        // The same department URL as getCompanyDepartmentList, keyed by id instead of page, and
        // passing 101 instead of 100.
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/department?id=" + id, MyToken.getInstance().getToken(), 101);
    }

    /*获取员工列表*/
    public void getStaffList(NetWorkRequest netWorkRequest, int page) {
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/staff?page=" + page, MyToken.getInstance().getToken(), 100);
    }

    /*添加企业工号*/
    public void addCompanyEstablishment(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/establishment", paraMpas, MyToken.getInstance().getToken(), 100);
    }

    /*获取企业工号*/
    public void getCompanyEstablishment(NetWorkRequest netWorkRequest, int page) {
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/establishment?page=" + page, MyToken.getInstance().getToken(), 100);
    }

    /*添加员工*/
    public void addCompanyStaff(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/staff", paraMpas, MyToken.getInstance().getToken(), 100);
    }

    /*修改员工*/
    public void modifyCompanyStaff(NetWorkRequest netWorkRequest, Map<String, Object> paraMpas) {
        // Edits use a separate staff_edit path with PUT and the trailing int 102.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/staff_edit", paraMpas, MyToken.getInstance().getToken(), 102, Request.Method.PUT);
    }

    /*得到企业员工工号的关联信息*/
    public void getCompanyPostCode(NetWorkRequest netWorkRequest, int page, String department_id, String post_id) {
        // Both ids are appended unencoded, and status=1 is always sent. For page 1 with ids "5"
        // and "7", the query is department_id=5&post_id=7&status=1&page=1. No trailing int is
        // passed.
        netWorkRequest.myStringRequest("https://engine-api.example/public/company/post_code?department_id=" + department_id + "&post_id=" + post_id + "&status=1&page=" + page, MyToken.getInstance().getToken());
    }

    /*删除员工*/
    public void deleteCompanyStaff(NetWorkRequest netWorkRequest, String staff_uuid) {
        // Staff are removed by uuid in the query string, with an empty map as the body.
        netWorkRequest.myStringRequestPost("https://engine-api.example/public/company/staff?staff_uuid=" + staff_uuid, new HashMap<String, Object>(), MyToken.getInstance().getToken(), 101, Request.Method.DELETE);
    }

    /*获取企业仓库列表*/
    public void getCompanyWarehouseList(NetWorkRequest netWorkRequest, int page) {
        netWorkRequest.myStringRequest("https://engine-api.example/public/wms/warehouselist?page=" + page, MyToken.getInstance().getToken(), 100);
    }

    /*获取员工详情*/
    public void getCompanyDetailStaff(NetWorkRequest netWorkRequest, String staff) {
        // The staff uuid is appended as given and 101 is passed.
        netWorkRequest.myStringRequest("https://engine-api.example/public/personnel/detail?staff_uuid=" + staff, MyToken.getInstance().getToken(), 101);
    }

    /*获取合同列表*/

    public void getCompanyContractSearch(NetWorkRequest netWorkRequest, String keyword, int page) {
        String encodedKeyword;
        try {
            // Percent-encodes the keyword as UTF-8, so "a b&c" becomes "a+b%26c" and cannot break
            // the query string; a null keyword makes encode throw NullPointerException.
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java platforms, so this fallback to the raw keyword is
            // not reached in practice.
            encodedKeyword = keyword;
        }
        // The company uuid is read through the AuthorityBean chain when the call is made; a null
        // at any link throws NullPointerException before any request is sent.
        netWorkRequest.myStringRequest("https://203.0.113.10:37777/api/contracts?partAuuid=" + AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid()+"&all=true&withSubordinate=true&keyword="+encodedKeyword+"&page="+page, MyToken.getInstance().getToken(), 100);
    }


    //通过token获取用户信息
    public void getEmployeeInformation(NetWorkRequest netWorkRequest) {
        // Same URL and token as getEmployeedetails.
        netWorkRequest.myStringRequest("https://203.0.113.10:37777/api/employee", MyToken.getInstance().getToken());
    }

    //注册信息提交
    public void submitRegistrationInfo(NetWorkRequest netWorkRequest, Map<String, Object> paraMas) {
        // Sends the registration map with a null token and the string "2", as getFindsMenu does.
        netWorkRequest.myStringRequestPost("https://api-host.example/api/register", paraMas, null, "2");
    }


    /*获取流程分类*/

    public void getFlowCategories(NetWorkRequest netWorkRequest) {
        // Unlike most methods here, this passes no trailing int.
        netWorkRequest.myStringRequest("https://api-host.example/api/oa/flow/categories", MyToken.getInstance().getToken());
    }


}
