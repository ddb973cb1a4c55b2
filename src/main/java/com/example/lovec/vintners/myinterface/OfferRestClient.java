/*
 * Declares the offer service's HTTP endpoints as an AndroidAnnotations REST interface, from which
 * a generated class makes the calls through Spring's RestTemplate. The endpoints cover supplier
 * products, categories, areas, quotations, inquiries, addresses, favourites, comments and identity
 * documents. Each method fills the URL's {placeholders} from its @Path arguments by name, and
 * sends its @Body object or @Part file as the request. Gson decodes JSON replies into the declared
 * types. Two ways of sending credentials sit side by side: @RequiresAuthentication methods use
 * what was given to setBearerAuth, and @RequiresHeader("Authorization") methods use the value
 * stored with setHeader, so both must be set before calls of either kind.
 */
package com.example.lovec.vintners.myinterface;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.lovec.vintners.entity.SdCommentFrom;
import com.example.lovec.vintners.entity.offer.QuickQuotation;
import com.example.lovec.vintners.entity.offer.ReportProductForm;
import com.example.lovec.vintners.entity.quotation_system.CommentHistoryResult;
import com.example.lovec.vintners.json.OfferLabel;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.address.AddAddress;
import com.example.lovec.vintners.json.address.Address;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.json.address.AddressModift;
import com.example.lovec.vintners.json.address.AreaListRest;
import com.example.lovec.vintners.json.areas.Areas;
import com.example.lovec.vintners.json.identityseriously.AuthenticationInformation;
import com.example.lovec.vintners.json.offer.ReleaseOffer;
import com.example.lovec.vintners.json.offer.ReleaseOfferContent;
import com.example.lovec.vintners.json.offer.SdClassProduct;
import com.example.lovec.vintners.json.offer.SdCollection;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.json.offer.SdProduct;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.json.offer.Shop;
import com.example.lovec.vintners.json.offer.form.ProductDetails;
import com.example.lovec.vintners.json.offer.form.SdInqRecordPostForm;
import com.example.lovec.vintners.json.uploadImg.UpLoadImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Delete;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Part;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Put;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.RequiresHeader;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://offer.wineapp.example",
      converters = { GsonHttpMessageConverter.class,
                     FormHttpMessageConverter.class,
                     StringHttpMessageConverter.class })
public interface OfferRestClient extends RestClientErrorHandling {

    // This overload leaves page out of the query string, so only typeId is sent.
    @Get("/api/sd/products?typeId={typeId}")
    @RequiresAuthentication
    Result<Page<SdProduct>> products(@Path String typeId);

    // With typeId "3" and page "2" the request goes to /api/sd/products?typeId=3&page=2. Both
    // values are strings and are placed into the URL as given.
    @Get("/api/sd/products?typeId={typeId}&page={page}")
    @RequiresAuthentication
    Result<Page<SdProduct>> products(@Path String typeId, @Path String page);

    // The product id becomes a path segment, and the reply's data is decoded as a flat map from
    // string keys to string values.
    @Get("/api/sd/products/{id}/price-table")
    @RequiresAuthentication
    Result<Map<String,String>> productData(@Path String id);

    /** 获取认证所需要的验证码 */
    @Get("/api/captcha/register-sd-auth?phone={phone}")
    @RequiresAuthentication
    Result<String> getAuthenticationCode(@Path String phone);

    /** 获取供应商产品类型  ?pid=*/
    @Get("/api/sd/class-products?pid={pid}")
    @RequiresAuthentication
    Result<ArrayList<SdClassProduct>> getProductType(@Path String pid);

    // This overload has the same path as the pid variant but sends no pid query parameter.
    @Get("/api/sd/class-products")
    @RequiresAuthentication
    Result<ArrayList<SdClassProduct>> getProductType();


    /** 获取所有的供应商省市区级联列表 */
    @Get("/api/sd/areas?pid={pid}")
    @RequiresAuthentication
    Result<ArrayList<Areas>> getAreas(@Path String pid);

    // This method hits the same URL as getAreas() but returns a raw Result, so Gson decodes its
    // data into generic maps and lists instead of Areas. It also sends the stored Authorization
    // header rather than bearer credentials.
    @Get("/api/sd/areas")
    @RequiresHeader("Authorization")
    Result getSort();

    // This is the typed variant of the area request without a pid, and it is sent with the
    // setBearerAuth credentials.
    @Get("/api/sd/areas")
    @RequiresAuthentication
    Result<ArrayList<Areas>> getAreas();

    // The ReleaseOffer is written to the request body as JSON. This call carries the Authorization
    // header value stored through setHeader, not the bearer credentials.
    @RequiresHeader("Authorization")
    @Post("/api/sd/qu-record")
    Result<ReleaseOfferContent> releaseProductPrice(@Body ReleaseOffer offer);


    /** 上传认证资料  get */
    @Get("/api/sd/auth")
    @RequiresAuthentication
    AuthenticationResult uploadAuthenticationData();

    /** 上传认证资料  post */
    @Post("/api/sd/auth")
    @RequiresAuthentication
    AuthenticationResult uploadAuthenticationData(@Body AuthenticationInformation data);

    /** 按用户ID上传认证资料 */
    @Post("/api/sd/auth/{uid}")
    @RequiresHeader("Authorization")
    AuthenticationResult uploadAuthenticationData(@Path String uid,@Body AuthenticationInformation data);

    /** 上传身份证与营业执照  参数路径 客户身份证或营业执照  */
    @Post("/api/upload/{type}")
    @RequiresHeader("Authorization")
    UpLoadImg uploadIDCardBusinessLicense(@Part FileSystemResource file,@Path String type);


    /** 提交问询单 */
    @Post("/api/sd/inq-record")
    @RequiresAuthentication
    Result<SdInqRecord> getIssueInquiry(@Body SdInqRecordPostForm form);


    /** 获取 当前用户所发布的 问询单（列表）  */
    @Get("/api/sd/inq-record?page={page}&sort=createTime,desc")
    @RequiresAuthentication
    Result<Page<SdInqRecord>> myInqRecourd(@Path int page);


    /** 查询 问询单 详细  */
    @Get("/api/sd/inq-record/{id}")
    @RequiresAuthentication
    Result<ProductDetails> getInqRecord(@Path String id);


    /** 取消报价单 */
    @Delete("/api/sd/qu-record/{id}")
    @RequiresAuthentication
    Result<SdInqRecord> deleteProductQuotation(@Path String id);


    /** 查看当前用户所发布的 报价单（列表）*/
    @Get("/api/sd/qu-record")
    @RequiresAuthentication
    Result<Page<SdQuRecord>> myQuRecord();


    /** 获取当前用户发布的报价单*/
    @Get("/api/sd/qu-record?page={page}&sort=createTime,desc")
    @RequiresAuthentication
    Result<Page<SdQuRecord>> myQuRecord(@Path int page);


    /** 取消 问询单  */
    @Delete("/api/sd/inq-record/{id}")
    @RequiresAuthentication
    Result deleetInqRecord(@Path String id);


    /** 撤销 问询单  */
    @Delete("/api/sd/inq-record/{id}/publish")
    @RequiresAuthentication
    Result revokeInqRecord(@Path String id);

    /** 寻找剩余问询单次数  */
    @RequiresHeader("Authorization")
    @Get("/api/sd/inq-record/left-times")
    Result<Integer> getSurplusNumber();


    /** 寻找剩余报价问询单次数  */
    @RequiresHeader("Authorization")
    @Get("/api/sd/qu-record/left-times")
    Result<Integer> getOfferNumber();


    /** 根据问询单ID QUICK_QUOTATION 快速回复 */
    @RequiresHeader("Authorization")
    @Post("/api/sd/inq-record/{id}/quick-repay")
    Result quickQuotation(@Body QuickQuotation form , @Path String id);


    /** 根据商家ID 获取商家 详情 */
    @RequiresHeader("Authorization")
    @Get("/api/sd/auth?uid={uid}")
    Result<Shop> getShopDateil(@Path String uid);


    /** 添加地址 */
    @RequiresAuthentication
    @Post("/api/sd/address")
    Result<AddressContent> addAddress(@Body AddAddress info);


    /** 获取地址列表 */
    @RequiresAuthentication
    @Get("/api/sd/address?page={page}")
    Result<Address> getAddAddressList(@Path Integer page);

    /** 修改地址  */
    @RequiresAuthentication
    @Post("/api/sd/address/{addressId}")
    Result<AddressContent> modifyAddress(@Body AddAddress info , @Path String addressId);

    /** 设置默认地址 */
    @RequiresAuthentication
    @Post("/api/sd/address/default/{id}")
    Result setDefaultAddress(@Path Integer id);

    /** 删除地址 */
    @RequiresAuthentication
    @Delete("/api/sd/address/{id}")
    Result deleteAddress(@Path Integer id);

    /** 收藏商家 */
    @RequiresAuthentication
    @Post("/api/sd/follow/shop/{ids}")
    Result collectionShop(@Path String ids);

    /** 举报产品 reportProductForm */
    @RequiresAuthentication
    @Post("/api/sd/report/product")
    Result submitInformation(@Body ReportProductForm form);

    /** 提交 功能意见反馈*/
    @RequiresAuthentication
    @Post("/feedback")
    Result feedback(@Body HashMap<String,String> map);

    /** 关注产品 */
    @RequiresAuthentication
    @Post("/api/sd/favorite")
    Result concernProduct(@Body ArrayList<String> sdProductId);

    // A PUT to the favourite path with the ids filling the {ids} segment. A DELETE on the same
    // path is cancelConcernProduct, while concernProduct POSTs its ids as a JSON list in the body
    // instead.
    @RequiresAuthentication
    @Put("/api/sd/favorite/{ids}")
    Result<ArrayList<SdCollection>> putConcernProduct(@Path String ids);

    /**
     * 取消 关注产品
     */
    @RequiresAuthentication
    @Delete("/api/sd/favorite/{ids}")
    Result<ArrayList<SdCollection>> cancelConcernProduct(@Path String ids);

    /**
     * 查看 收藏产品 列表
     */
    @RequiresAuthentication
    @Get("/api/sd/favorite")
    Result<ArrayList<SdCollection>> getConcernProduct();

    /**
     * 删除地址
     */
    @RequiresHeader("Authorization")
    @Delete("/api/sd/address/{addressId}")
    Result<String> deleteAddress(@Path String addressId);

    /**
     * 更新地址
     */
    @RequiresHeader("Authorization")
    @Post("/api/sd/address/{addressId}")
    Result<AddressContent> submitAddress(@Path String addressId , @Body AddressModift modift);

    /**
     * 获取我的地址
     */
    @RequiresHeader("Authorization")
    @Get("/api/sd/address")
    Result<Address> getMyAddress();

    /**
     * 获取产品详细
     */
    @RequiresAuthentication
    @Get("/api/sd/products/{id}")
    Result<SdProduct> getProductDetail(@Path String id);

    /**
     * 关注产品
     */
    @RequiresAuthentication
    @Post("/api/sd/follow/product/{pid}")
    Result followThisProduct(@Path String pid);

    /**
     * 获取用户评论
     */
    @RequiresAuthentication
    @Get("/api/sd/comments?page={page}")
    Result getComment(@Path String page);

    /**
     * 评论
     */
    @RequiresAuthentication
    @Post("/api/sd/comments")
    Result submitComments(@Body SdCommentFrom form);

    /**
     * 获取 评论组 评论标签
     */
    @RequiresAuthentication
    @Get("/api/sd/group")
    Result<ArrayList<OfferLabel>> getGroup();

    /**
     * 查找评论
     */
    @RequiresAuthentication
    @Get("/api/sd/comments/my-post?page={page}")
    CommentHistoryResult submitComments(@Path String page);

    /**
     * 查看自己的评论
     */
    @RequiresAuthentication
    @Post("/api/sd/comments/me")
    CommentHistoryResult myComments();

    /**
     * 我的回复
     */
    @RequiresAuthentication
    @Post("/api/sd/comments/my-post")
    CommentHistoryResult myReleaseComments();

    /**
     * 获取省市级联
     */
    @RequiresAuthentication
    @Get("/api/sd/areas?pid={pid}")
    AreaListRest getArea(@Path String pid);

    // Returns a header value stored on this client instance, for example one stored earlier with
    // setHeader.
    String getHeader(String key);

    // Stores a header on this client instance. It is added to every later call whose method names
    // that key in @RequiresHeader. For example, setHeader("Authorization", value) must come before
    // releaseProductPrice or getShopDateil.
    void setHeader(String key, String value);

    // Stores the token that methods marked @RequiresAuthentication send as "Authorization: Bearer
    // <jwt>". It stays on this instance and is used by all later such calls until it is replaced.
    void setBearerAuth(String jwt);
}
