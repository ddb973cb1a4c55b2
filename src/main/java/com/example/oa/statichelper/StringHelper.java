/*
 * Static helpers that turn server codes into display labels and build the JSON arrays sent when a
 * flow is configured. The label lookups return an empty string for codes they do not know.
 * getCompany reads the current company uuid from the AuthorityBean singleton. getWhocanUseAND and
 * getCopyTo turn the chosen staff and posts into JSONArray entries for submission.
 */
package com.example.oa.statichelper;

import android.text.TextUtils;

import com.bridetia.statichelper.Tlog;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.json.post.PostContent;
import com.example.oa.activityuseflow.FlowBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringHelper {
    public static String getTypeString(String type) {
        // Unknown types fall through the switch and return the empty string; a null type throws
        // NullPointerException, because a switch on a String calls hashCode.
        String result = "";
        switch (type) {
            case "Single":
                result = "单行文本";
                break;
            case "Choose":
                result = "多选";
                break;
            case "Geography":
                result = "地图gps";
                break;
            case "Image":
                result = "图片";
                break;
            case "Multi":
                result = "多行文本";
                break;
            case "Number":
                result = "数字";
                break;
            case "Date":
                result = "单个日期";
                break;
            case "DateRange":
                result = "两个日期选择";
                break;
            case "SingleChoose":
                result = "单选";
                break;
        }
        return result;
    }

    public static boolean isMust(FlowBean.FieldsInnerBean bean) {
        try {
            // A field counts as required only when its first validator has type required; a null
            // bean, a null validator list or an empty list throws inside the try, is caught, and
            // gives false.
            if ("required".equals(bean.getValidators().get(0).getType())) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static String getMouse(int i) {
        List<String> strs = new ArrayList<>();
        strs.add("一");
        strs.add("二");
        strs.add("三");
        strs.add("四");
        strs.add("五");
        strs.add("六");
        strs.add("七");
        strs.add("八");
        strs.add("九");
        strs.add("十");
        strs.add("十一");
        strs.add("十二");
        // Maps a zero-based index to a Chinese numeral, so 0 gives 一 and 11 gives 十二; any index
        // outside 0 to 11 throws IndexOutOfBoundsException.
        return strs.get(i);
    }

    public static String formType2String(String s) {
        String result = "";
        // Unknown approver types return the empty string; a null argument throws, as in
        // getTypeString.
        switch (s) {
            case "report":
                result = "所属汇报对象";
                break;
            case "department_post":
                result = "指定部门和岗位";
                break;
            case "staff":
                result = "指定到某人";
                break;
            case "select":
                result = "提交人自己选择";
                break;
            case "department_manager":
                result = "所属部门经理";
                break;
        }

        return result;

    }
    public static String getCompany(){
            Authority authority=AuthorityBean.getInstance().getAuthority();

            // Returns the empty string when authority is not loaded yet or holds neither a company
            // nor an employee.
            if(authority==null || authority.getContent()==null
                    || (authority.getContent().getCompany()==null && authority.getContent().getEmployee()==null)){
                Tlog.i("公司还没获取到");
                return  "";
            }else{
                // The company object takes precedence; the employee's company_info uuid is used
                // only when no company object exists.
                return authority.getContent().getCompany()== null ?
                    authority.getContent().getEmployee().getCompany_info().getCompany_uuid():
                    authority.getContent().getCompany().getCompanyUUID();
            }
    }

    public static String tranType(String beforType) {
        // Chained ternaries map the server status to a list key, so PROCESS_TO_REJECT gives mine;
        // customer passes through unchanged, and null, empty or any other value gives the empty
        // string.
        return TextUtils.isEmpty(beforType)?"":
               beforType.equals("PROCESS_AUDIT")?"check":
               beforType.equals("PROCESS_OF_CC")?"cc":
               beforType.equals("PROCESS_TO_REJECT")?"mine":
               beforType.equals("customer")?"customer":"";
    }

    public static JSONArray getWhocanUseAND(ArrayList<StaffSubmit> beens, ArrayList<PostContent> beens1) {
        try {
            //空，全选
            if ((beens == null || beens.size() == 0) && (beens1 == null || beens1.size() == 0)) {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("type","all");
                array.put(object);
                return array;
            }
            //交界选择
            if (beens != null && beens.size() != 0 && beens1 != null && beens1.size() != 0) {
                JSONArray array = new JSONArray();
                for (StaffSubmit beens2 : beens) {
                    for (PostContent beens11 : beens1) {
                        JSONObject tempJson=new JSONObject();
                        tempJson.put("type","department_post");
                        tempJson.put("targetId",beens2.getTargetId()+"#"+beens11.getId());
                        tempJson.put("name",beens2.getName()+"#"+beens11.getName());
                        array.put(tempJson);
                    }
                }
                return array;
            }
            //单纯人
            if (beens != null && beens.size() != 0) {
               // Staff on their own are serialised with Gson, so each entry carries whatever
               // fields StaffSubmit has rather than a fixed set of keys.
               String json=Requests.g.toJson(beens);
                return new JSONArray(json);
            }
            //单重岗位
            if (beens1 != null && beens1.size() != 0) {
                JSONArray array = new JSONArray();
                for (PostContent beens11 : beens1) {
                    JSONObject tempJson=new JSONObject();
                    // Posts on their own give one post entry per post, holding its id and name.
                    tempJson.put("type","post");
                    tempJson.put("targetId",beens11.getId());
                    tempJson.put("name",beens11.getName());
                    array.put(tempJson);
                }
                return array;
            }
        } catch (JSONException e) {
            // After a JSONException the method falls through to the empty array below.
            e.printStackTrace();
        }

        return new JSONArray();
    }

    public static   JSONArray getCopyTo(ArrayList<StaffSubmit> beens) {
        JSONArray array=new JSONArray();
        try {
            // A null list gives an empty array; otherwise each staff becomes one object with the
            // eleven keys below.
            if(beens==null){
               return array;
            }else{
                for (StaffSubmit been : beens) {
                    JSONObject tempObject=new JSONObject();
                    tempObject.put("type",been.getType());
                    tempObject.put("targetId",been.getTargetId());
                    tempObject.put("name",been.getName());
                    tempObject.put("post_code",been.getPost_code());
                    // Some key names differ from the getters they come from; getStaff_uuid, for
                    // instance, is written under staffUuid.
                    tempObject.put("staffUuid",been.getStaff_uuid());
                    tempObject.put("company_uuid",been.getCompany_uuid());
                    tempObject.put("uid",been.getUid());
                    tempObject.put("post_name",been.getPost_name());
                    tempObject.put("department_name",been.getDepartment_name());
                    tempObject.put("departmentId",been.getDepartmentId());
                    tempObject.put("postUuid",been.getPostUuid());
                    array.put(tempObject);
                }
            }
        } catch (JSONException e) {
            // If a put fails, the objects added before the failure are still in the returned
            // array.
            e.printStackTrace();
        }
        return array;
    }
}
