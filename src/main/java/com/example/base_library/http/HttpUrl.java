/*
 * Central table of service endpoints: a few final base host strings, plus static address fields
 * built by joining one base to a path. Fields defined as paths only, including those in the nested
 * JobUrl interface, carry no host, so callers must join them to a base themselves. A shared Gson
 * instance is also kept here for static use.
 */
package com.example.base_library.http;

import com.google.gson.Gson;

public class HttpUrl {
    public static final String AdUrl = "http://203.0.113.23:8999";
    public static final String FxUrl = "http://distribution.sample-corp.example";
    public static final String PhpCrm = "http://crmapi.sample-corp.example";
    public static final String HostUrl = "https://api.sample-corp.example";
    public static final String Crm = "https://203.0.113.23:37777";
    public static final String CrmPhp = "http://crmapi.sample-corp.example";
    public static final String CrmTest = "http://apizza.cc/mock/YOUR_PROJECT_ID";
    public static final String Offer = "https://offer.sample-corp.example";
    public static final String AuthUrl = "http://auth.sample-corp.example";
    public static final String qu_record = "150961";
    public static final String inq_record = "151690";

    /**
     * One static Gson shared by all callers, and Gson instances are thread-safe for serializing
     * and parsing. The field is not final, so any code can replace it for everyone.
     */
    public static Gson g = new Gson();

    /**
     * These static fields are not final. Each is built once, but any code may reassign it, which
     * changes the address for every later caller.
     */
    public static String CircleImg = HostUrl + "/backimg/";
    public static String NewsClassTypeUrl = HostUrl + "/api/news/type";
    public static String NewsListUrl = HostUrl +  "/api/news/type";
    /**
     * Ends with a slash so an identifier can be appended directly. The same holds for the other
     * addresses ending in a slash, such as NewsVideoDetails, ForumDetailed and ForumDetailedHead.
     */
    public static String NewsDetails = HostUrl + "/html/article/";
    public static String NewsVideoDetails = HostUrl + "/api/news/";
    public static String ForumClassification = HostUrl + "/api/forum";
    public static String ForumRecommend = HostUrl + "/api/forum/recommend/thread";
    public static String ForumRecommendMenu = HostUrl + "/api/forum/recommend/forum";
    public static String ForumDetailed = HostUrl + "/api/forum/thread/";
    public static String Search = HostUrl + "/api/search";
    public static String ForumDetailedHead = HostUrl + "/avatar/";
    public static String OnClickAReply = HostUrl + "/api/support";
    public static String SubmitComments = HostUrl + "/api/comment";
    public static String SubmitReply = HostUrl + "/api/reply";
    public static String productBrand = HostUrl + "/api/product/productbrand";
    public static String hotProduct = HostUrl + "/api/product/hotproduct";
    public static String hotProducBrand = HostUrl + "/api/product/hotproducbrand";
    public static String likelyProduct = HostUrl + "/api/product/likelyproduct";
    public static String recommendYouProduct = HostUrl + "/api/product/recommendyouproduct";
    /**
     * Ends with a slash while ImageUrl does not, so a relative image path must be joined to the
     * matching field to avoid a doubled or missing separator.
     */
    public static String ImageHostUrl = "http://www.sample-corp.example/";
    public static String productByBrand = HostUrl + "/api/product/productbybrand";
    public static String recommendedProduct = HostUrl + "/api/product/recommendedproduct";
    public static String producttopadv = HostUrl + "/api/product/producttopadv";
    public static String productDetail = HostUrl + "/api/product/productdetail";
    public static String productgent = HostUrl + "/api/product/productagent";
    public static String productSearch = HostUrl + "/api/product/productsearch";
    public static String productselectvalue = HostUrl + "/api/product/productselectvalue";
    public static String resumeparameter = HostUrl + "/api/job/resumeparameter";
    public static String jobresumefav = HostUrl + "/api/job/jobresumefav";
    public static String jobresumefavcancel = HostUrl + "/api/job/jobresumefavcancel";
    public static String resumeapply = HostUrl + "/api/job/resumeapply";
    public static String resumedetail = HostUrl + "/api/job/resumedetail";
    public static String resumeindustry = HostUrl + "/api/job/resumeindustry";
    public static String resumeavatar = HostUrl + "/api/job/resumeavatar";
    public static String UploadPictures = HostUrl + "/api/upload";
    public static String ImageUrl = "http://www.sample-corp.example";

    /**
     * Relative paths without a host, which a caller must prefix with the right base address before
     * sending a request.
     */
    public static String SaveAboutFace = "/api/job/aboutfaceapply";
    public static String Aboutfacepost = "/api/job/aboutfacesignpost";
    public static String saveAboutFaceSign = "/api/job/aboutfacesign";

    /**
     * These use the Offer base instead of HostUrl. Each follow and unfollow pair differs only by a
     * trailing slash, which lets an identifier be appended for the unfollow calls.
     */
    public static String QuteFollow = Offer + "/api/sd/follow/product";
    public static String ShopFollow = Offer + "/api/sd/follow/shop";
    public static String unQuteFollow = Offer + "/api/sd/follow/product/";
    public static String unShopFollow = Offer + "/api/sd/follow/shop/";
    /**
     * The literal {id} segment is a placeholder that must be replaced with the record id before
     * the request is sent.
     */
    public static String quickQuote = Offer + "/api/sd/inq-record/{id}/quick-repay";//我的询报价 - 快速报价
    public static String commentMerchant = Offer + "/api/sd/comments";//商家评论
    /**
     * Interface constants are implicitly public static final, and all of them here are relative
     * paths with no host.
     */
    public interface JobUrl{
        /**
         * Ends with a query parameter name and an equals sign, so the company id is appended
         * directly. JobDetail works the same way with a post id.
         */
        public static final String HOT_JOBS = "/api/job/hotjobpost?companyId=";
        public static final String INTEREST_JOBS = "/api/job/interestjobpost";
        public static final String JOB_SEARCH = "/api/job/search";
        public static final String SEARCH_FOR_KEY = "/api/job/keywords";
        public static final String SEARCH = "/api/job";
        public static final String JobDetail ="/api/job/postdetail?postid=";
        public static final String COMPANY_DETAIL = "/api/job/company";
        public static final String JOB_FAV = "/api/job/jobpostfavpost";
        public static final String JOB_FAV_CANCEL = "/api/job/jobpostfavcancel";
        public static final String COMPANY_FAV = "/api/job/jobcompanyfav";
        public static final String COMPANY_FAV_CANCEL = "/api/job/jobcompanyfavcancel";
        public static final String GET_FAV_JOBS = "/api/job/postbyfav";
        public static final String GET_INDUS = "/api/job/resumeindustry";
        public static final String GET_RC = "/api/job/resumesearch";
    }
}
