package com.example.base_library.network;

/**获取网络数据接口
 *
 */
public interface INetWorkData {
    /**如果http发生错务必须实现
     *
     * @param  what 类型
     */
    void accessFailure(int what);

    /**
     * 发送http获取数据必须实现
     * @param response  http 返回数据
     */
    void success(String response,int what);

}
