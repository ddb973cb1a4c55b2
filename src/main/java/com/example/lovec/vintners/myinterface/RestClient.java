/*
 * Declares the main content service's endpoints as an AndroidAnnotations REST interface, covering
 * news, forum threads and menus, article comments, likes, profile uploads, QR scans, update checks
 * and registration. A generated implementation performs the calls. Several endpoints come in pairs
 * on the same URL: one sends no credentials, and the other sends the setBearerAuth token via
 * @RequiresAuthentication or a header stored with setHeader via @RequiresHeader. Which of the pair
 * is called therefore decides whether credentials are sent. Gson decodes the replies into the
 * declared types, and @Part file uploads go out as multipart through the form converter.
 */
package com.example.lovec.vintners.myinterface;

import com.example.base_library.update.CheckUpdate;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.ResultQRCode;
import com.example.lovec.vintners.json.forum.ForumAllMenu;
import com.example.lovec.vintners.json.forum.ForumList;
import com.example.lovec.vintners.json.forum.ForumMneu;
import com.example.lovec.vintners.json.forum.NewClassicTypeList;
import com.example.lovec.vintners.json.forumdetailed.ForumDetailed;
import com.example.lovec.vintners.json.forumdetailed.ForumDetailsContent;
import com.example.lovec.vintners.json.menu.Menu;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.json.newlist.NewsPageList;
import com.example.lovec.vintners.json.newlist.SpecialList;
import com.example.lovec.vintners.json.newsdetails.NewsDateils;
import com.example.lovec.vintners.json.newsdetails.NewsLikes;
import com.example.lovec.vintners.json.relevant.NewsRelevant;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Part;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.RequiresHeader;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;

/**
 * This interface uses the same converter set as the offer client, with a different root URL put in
 * front of every path.
 */
@Rest(rootUrl = "https://api.wineapp.example",
      converters = {GsonHttpMessageConverter.class,
                    FormHttpMessageConverter.class,
                    StringHttpMessageConverter.class})
public interface RestClient extends RestClientErrorHandling {
    // The id is placed in the path, and the reply's data is decoded as a plain string.
    @Get("/api/ad/search/{id}")
    Result<String> getAdvertisement(@Path String id);

    // This method requests the same URL as getMenuLists but decodes the reply into Menu instead of
    // NewClassicTypeList.
    @Get("/api/news/type")
    Menu getMenuList();

    @Get("/api/news/type")
    NewClassicTypeList getMenuLists();

    // Sends the value stored with setHeader("version", ...). With id "5" and page 2 the request
    // goes to /api/news/type/5?page=2&sort=dateline,desc, newest first.
    @Get("/api/news/type/{id}?page={page}&sort=dateline,desc")
    @RequiresHeader("version")
    NewsPageList getNewsList(@Path String id, @Path Integer page);

    // Same URL as getNewsList, but sent without the version header.
    @Get("/api/news/type/{id}?page={page}&sort=dateline,desc")
    NewsPageList getNewsSpecialExpertList(@Path String id, @Path Integer page);

    @Get("/api/news/{id}")
    NewsDateils getNewsContent(@Path String id);

    // Signed-in variant of getNewsContent: it requests the same URL with bearer credentials
    // attached.
    @Get("/api/news/{id}")
    @RequiresAuthentication
    NewsDateils getNewsContents(@Path String id);

    // Fetches the "hot" thread list of one forum with no credentials, and getForumPostLists is the
    // same request with the stored Authorization header.
    @Get("/api/forum/recommend/thread?forumId={fid}&typeId=hot&page={page}")
    ForumList getForumPostList(@Path String fid, @Path int page);

    @Get("/api/forum/recommend/thread?forumId={fid}&typeId=hot&page={page}")
    @RequiresHeader("Authorization")
    ForumList getForumPostLists(@Path String fid, @Path int page);

    @Get("/api/forum/thread/{tid}?page={page}")
    ForumDetailed getForumDetailed(@Path String tid, @Path Integer page);

    // Requests the same thread page as getForumDetailed, with bearer credentials added.
    @Get("/api/forum/thread/{tid}?page={page}")
    @RequiresAuthentication
    ForumDetailed getForumDetailedSignIn(@Path String tid, @Path Integer page);

    // Leaves out forumId, so it asks for the hot list without naming a forum.
    @Get("/api/forum/recommend/thread?typeId=hot&page={page}")
    ForumList getForumListContent(@Path Integer page);

    // Unlike the overload above, this one names a forum and asks for typeId "zuixin" instead of
    // "hot".
    @Get("/api/forum/recommend/thread?forumId={forumId}&typeId=zuixin&page={page}")
    ForumList getForumListContent(@Path Integer forumId, @Path Integer page);

    // This method, getForumMenusAll and the fid overload below share the /api/forum path, with the
    // results decoded into ForumMneu or ForumAllMenu.
    @Get("/api/forum")
    ForumMneu getFourmMenu();

    @Get("/api/forum?fid={fid}")
    ForumMneu getFourmMenu(@Path String fid);

    @Get("/api/forum")
    ForumAllMenu getForumMenusAll();

    // Unlike getForumDetailed, this reply is wrapped in Result and is not paged.
    @Get("/api/forum/thread/{tid}/detail")
    Result<ForumDetailsContent> getForumDetaileds(@Path String tid);

    // Authenticated twin of getCommentArticle: both return one page of an article's comments from
    // the same URL.
    @Get("/api/comment/article/{aid}?page={page}")
    @RequiresAuthentication
    Result<Page<NewsComment>> getCommentArticleAuth(@Path String aid,@Path Integer page);

    @Get("/api/comment/article/{aid}?page={page}")
    Result<Page<NewsComment>>getCommentArticle(@Path String aid,@Path Integer page);

    /** 提交用户详细信息  */
    @Post("/api/user/detail")
    @RequiresHeader({"Authorization"})
    Result detail(@Body Map<String,String> map);

    /** 上传头像  */
    @Post("/api/user/avatar")
    @RequiresHeader({"Authorization"})
    Result upHeadObject(@Part FileSystemResource file);

    /** 评论文章 */
    @RequiresAuthentication
    @Post("/api/comment")
    Result<String> submitComment(@Body HashMap<String,String> map);

    /** 点赞新闻  */
    @RequiresAuthentication
    @Post("/api/support/article/{aid}")
    Result<NewsLikes> newsLikes(@Path String aid);

    /** 点赞资讯评论 */
    @Post("/api/support/comment/{cid}")
    @RequiresAuthentication
    Result<NewsLikes> newsCommentLikes(@Path String cid);

    /** 回复评论 */
    @RequiresAuthentication
    @Post("/api/reply")
    Result<String> submitReply(@Body HashMap<String,String> map);

    /** 点赞  */
    @RequiresAuthentication
    @Post("/api/support")
    Result<String> clickALike(@Body HashMap<String,String> map);

    /** 发布帖子 */
    @RequiresHeader({"Authorization","Content-Type"})
    @Post("/api/forum/thread")
    Result submitPosts(@Body LinkedMultiValueMap<String, Object> form);

    /** 上传简历头像  */
    @Post("/api/job/resumeavatar")
    @RequiresHeader("Authorization")
    Result postResumeAvatar(@Part FileSystemResource file);

    /** 上传背景图片  */
    @RequiresAuthentication
    @Post("/api/forum/jsq/uploadbackimg")
    Result<String> uploadbackimg();

    /** 上传背景图片  */
    @RequiresAuthentication
    @Post("/api/forum/jsq/uploadbackimg")
    Result<String> uploadbackimg(@Part FileSystemResource file);

    // The news id is a path segment; related items come back as NewsRelevant.
    @Get("/api/news/{id}/relate")
    NewsRelevant getRelevant(@Path String id);

    // Pages through one topic's news, newest first by dateline.
    @Get("/api/news/topic/{id}?page={page}&sort=dateline,desc")
    Result<SpecialList> getSpecial(@Path String id,@Path Integer page);

    // An unauthenticated GET whose Result carries CheckUpdate data.
    @Get("/checkUpdate/android")
    Result<CheckUpdate> checkUpdate();

    // The ids go in the query string, and this POST has no body.
    @Post("/api/qrcode/scan?aid={aids}")
    @RequiresAuthentication
    ResultQRCode submitQRCode(@Path String aids);

    // The user name is placed unencoded by this interface into the query string and sent with no
    // credentials.
    @Get("/api/register/checkUsername?username={userName}")
    Result checkUserName(@Path String userName);

    // The phone number goes in the query string, and the reply's data is a string.
    @Get("/api/captcha/register?phone={phone}")
    Result<String> getRegisterCode(@Path String phone);

    // Reads a header stored on this instance.
    String getHeader(String key);

    // Stores a header that is sent with calls marked @RequiresHeader for that key, such as
    // "Authorization" or "version".
    void setHeader(String key, String value);

    // Stores the token that @RequiresAuthentication calls send as a Bearer Authorization header.
    void setBearerAuth(String jwt);

}
