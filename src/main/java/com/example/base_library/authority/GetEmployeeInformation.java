/*
 * Supplies the employee Authority and fetches it over the network only while none is cached.
 * getAuthority checks AuthorityBean first. With a cached value it answers the IAuthority callback
 * at once. Otherwise it sends a request and, on success, stores the tokens in MyToken, parses the
 * body into an Authority, caches it and passes it on. A failed request, or any exception while
 * handling the response, reaches the callback as null and leaves the cache unchanged.
 */
package com.example.base_library.authority;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.base_library.token.MyToken;
import com.example.base_library.token.ReadFileToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置单例模型（获取用户信息）
 */
public class GetEmployeeInformation {

    /**
     * 需要注意的是：使用内部静态类中静态对象生成单例对象模式中，应该将构造方法设置为私有
     */
    private GetEmployeeInformation(){

    }

    /**
     * The holder class is initialized, creating the one instance, only when getInstance first
     * reads it.
     */
    private static class SingletonHolder{
        /**
         * 生成单例对象
         */
        private static GetEmployeeInformation instance=new GetEmployeeInformation();
    }

    public static GetEmployeeInformation getInstance(){
        return SingletonHolder.instance;
    }

    /**当本地的有用户的数据信息的时候就直接赋值，不重复获取，
     * 否则直接重新获取
     *
     * @param activity   Activity
     * @param iAuthority 接口
     */
    public void getAuthority(final Activity activity, final IAuthority iAuthority) {
        //本地是否有用户数据信息
        if (AuthorityBean.getInstance().getAuthority() == null) {
            // Reached only while the cache is empty, so calls made before a response is cached
            // each start their own request.
            NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
                @Override
                public void success(final String obj, final int wat) {
                    Authority authority1 = null;
                    try {
                        Map<String, String> map = new HashMap<>();
                        // Tokens are stored before parsing, so MyToken is updated even if parsing
                        // then throws.
                        map.put("access_token", ReadFileToken.getTokent(activity));
                        map.put("refresh_token", ReadFileToken.getRefreshToken(activity));
                        MyToken.getInstance().setMapToken(map);
                        authority1 = JSON.parseObject(obj, Authority.class);
                        // Set only after parsing did not throw, so later calls take the cached
                        // branch without a request.
                        AuthorityBean.getInstance().setAuthority(authority1);
                    } catch (Exception e) {
                        Log.e("GetEmployeeInformation", "employee data handling failed", e);
                        authority1 = null;
                    }
                    iAuthority.getAuthority(authority1);
                }

                @Override
                public void accessFailure(final int wat) {
                    // A failed request also reports null, so callers cannot tell it apart from a
                    // handling error.
                    iAuthority.getAuthority(null);
                }
            });
            //获取用户个人信息（员工信息）
            netWorkRequest.myStringRequest("https://203.0.113.1:37777/api/employee", ReadFileToken.getTokent(activity));
        } else {
            iAuthority.getAuthority(AuthorityBean.getInstance().getAuthority());
        }
    }

}
