/*
 * Static entry points for the app's backend calls, each forwarding to the shared HttpRequestHelper
 * singleton. The GET methods push an asynchronous request, optionally with a query map, and the
 * result reaches the caller through the HResponse it passes in. The create and edit methods send a
 * string the caller has already serialised, through pushPosta. The two sync methods call getSync
 * and return its String result directly instead of using a callback. The public Gson instance is
 * shared with StringHelper.
 */
package com.example.oa.statichelper;

import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.singlehelper.httphelper.HttpRequestHelper;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.google.gson.Gson;

import java.util.HashMap;

public class Requests extends com.bridetia.statichelper.Requests {
    /**
     * Shared Gson instance; StringHelper uses it to serialise staff lists, which is why it is
     * public and static.
     */
    public static Gson g = new Gson();

    public static void allFlowManager(HResponse hResponse) {
        // Every pushRequest call in this class passes true and null as its last two arguments;
        // only the method, path and query map vary.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/flow-group", hResponse, null, true, null);
    }

    public static void formModels(HResponse hResponse) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/form/templates", hResponse, null, true, null);
    }

    public static void showFlow(HResponse hResponse, String formid) {
        // formid is concatenated into the path as given, so it must already be a valid path
        // segment; showFlow, syncFlow and getFlowDetail all request this same path.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/form/" + formid, hResponse, null, true, null);
    }

    public static void createForm(HResponse hResponse, String content) {
        // The POST body is the caller's serialised string, passed on unchanged.
        HttpRequestHelper.getInstance().pushPosta("https://203.0.113.10:37777/api/oa/form/", hResponse, content);
    }

    public static void getCategories(HResponse hResponse) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/flow/categories", hResponse, null, true, null);
    }

    public static void editCategories(HResponse hResponse, String content) {
        // Posts to the same path that getCategories reads, with the edited categories as the body.
        HttpRequestHelper.getInstance().pushPosta("https://203.0.113.10:37777/api/oa/flow/categories", hResponse, content);
    }

    public static void getContacts(HResponse hResponse) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/company/subordinate", hResponse, null, true, null);
    }

    public static void createFlow(HResponse hResponse, String content) {
        // Posts to the same path that allFlowManager reads.
        HttpRequestHelper.getInstance().pushPosta("https://203.0.113.10:37777/api/oa/flow-group", hResponse, content);
    }

    public static String syncFlowConfig(String formid) {
        HashMap<String, String> params = new HashMap<>();
        // withStaff=true is the only query parameter sent with the config request.
        params.put("withStaff", "true");
        return HttpRequestHelper.getInstance().getSync("https://203.0.113.10:37777/api/oa/flow/" + formid + "/config", params);
    }

    public static String syncFlow(String formId) {
        // Takes no query parameters, so null is passed in place of the map.
        return HttpRequestHelper.getInstance().getSync("https://203.0.113.10:37777/api/oa/form/" + formId, null);
    }

    public static void getFlowDetail(HResponse hResponse, String formId) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/form/" + formId, hResponse, null, true, null);
    }

    public static void getFlowFlow(HResponse hResponse, String id) {
        // id is concatenated into the path in the same way as the form ids above.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/flow/" + id + "/uml", hResponse, null, true, null);
    }

    //提交表单
    public static void subFlow(HResponse hResponse, String s, String flowId) {
        // The serialised form values in s become the POST body.
        HttpRequestHelper.getInstance().pushPosta("https://203.0.113.10:37777/api/oa/form-value", hResponse, s);
    }

    //单据详情
    public static void finishedFormDetail(HResponse hResponse, String id) {
        // id becomes the last path segment, as in showFlow.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/oa/form-value/" + id, hResponse, null, true, null);
    }

    //统计财务信息
    public static void analyseOrder(HResponse hResponse, HashMap<String, String> hashMap) {
        // This analyse call goes to a different host from the other analyse calls; the caller's
        // map supplies the filters as query parameters.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://api.orders.example/public/order/order_analyse", hResponse, hashMap, true, null);
    }

    //统计客户信息
    public static void analyseClient(HResponse hResponse, HashMap<String, String> hashMap) {
        // The caller's map is sent as query parameters, as in the other analyse calls.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/customer/search/analyze", hResponse, hashMap, true, null);
    }

    //统计拜访信息
    public static void analyseVisite(HResponse hResponse, HashMap<String, String> hashMap) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/customer-visit/search/analyze", hResponse, hashMap, true, null);
    }

    //统计产品信息
    public static void analyseProduct(HResponse hResponse, HashMap<String, String> hashMap) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/products/search/analyze", hResponse, hashMap, true, null);
    }

    //微信vip
    public static void getVipLists(HResponse hResponse, int page) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Scopes the list to the logged-in company; page is sent as a decimal string, so 2 becomes
        // "2".
        stringHashMap.put("companyUuid", AuthorityBean.getInstance().getCompany_uuid());
        stringHashMap.put("page", page + "");
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/weixin/members/vips.json", hResponse, stringHashMap, true, null);
    }

    /**
     * 微信vip
     */
    public static void oneVip(HResponse hResponse, String id) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("openid", id);
        // The id argument is sent under the openid key.
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/weixin/members/history.json", hResponse, stringHashMap, true, null);
    }

    /**
     * 映射
     */
    public static void mapVip(HResponse hResponse, String productCode, String f) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("productCode",productCode );
        // The parameter f is sent as the channel value.
        stringHashMap.put("channel", f);
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/weixin/members/products.json", hResponse, stringHashMap, true, null);
    }

    public static void getStaffs(HResponse hResponse) {
        Authority authority = AuthorityBean.getInstance().getAuthority();
        // When there is no authority or it has no content, the method returns before sending
        // anything, so hResponse is never called.
        if (authority == null || authority.getContent() == null) {
            return;
        }
        String company_uuid = "";
        // For an employee login the company uuid comes from the employee; otherwise it comes from
        // the company object, and if neither exists the empty string is sent.
        if (authority.getContent().getEmployee() != null) {
            company_uuid = authority.getContent().getEmployee().getCompany_uuid();
        } else if (authority.getContent().getCompany() != null) {
            company_uuid = authority.getContent().getCompany().getCompanyUUID();
        }
        // department is the employee's company_info id turned into a string, so 15 becomes "15";
        // it is empty for a company-only login.
        String department = authority.getContent().getEmployee() == null ? "" : authority.getContent().getEmployee().getCompany_info().getId() + "";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_uuid", company_uuid);
        map.put("department", department);
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://api.orders.example/public/app/next_staff", hResponse, map, true, null);
    }

    //获取所有产品
    public static void getProducts(HResponse hResponse) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Sends an empty channel value instead of leaving the key out.
        stringHashMap.put("channel", "");
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/api/products", hResponse, stringHashMap, true, null);
    }

    public static void getStationList(HResponse httpResponse) {
        HttpRequestHelper.getInstance().pushRequest(HttpRequestHelper.GET, "https://203.0.113.10:37777/jsw_api/public/personnel/App_post/read", httpResponse, null, true, null);
    }
}
