/*
 * Declares the share-key and referral calls of the distribution service at the root URL, which use
 * Gson, form and string converters and wrap replies in Result. Binding a share key needs no
 * authentication. Fetching one's own key and related circle users does, so setBearerAuth must be
 * called before those two.
 */
package com.example.lovec.vintners.myinterface;

import com.example.lovec.vintners.entity.ForumCircleUser;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.share.MyCode;
import com.example.lovec.vintners.json.share.ShareCode;

import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://distribution.winetrade.example",
        converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class})
public interface FxRestClient extends RestClientErrorHandling {
    void setBearerAuth(String bearer);
    void setHeader(String name, String value);
    String getHeader(String name);
    // The key is sent as a query parameter filled from the argument; the POST carries no body.
    @Post("/bind-share-key?key={key}")
    Result<ShareCode> getSharCode(@Path String key);
    @Get("/my-share-key")
    @RequiresAuthentication
    Result<MyCode> getMyCode();
    // The reply's data maps each string key to a list of ForumCircleUser.
    @Get("/my-relate")
    @RequiresAuthentication
    Result<Map<String,List<ForumCircleUser>>> getRecommendCircle();
}
