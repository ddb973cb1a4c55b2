/*
 * Declares a REST client whose one GET fetches navigation background data for a fixed category
 * into Backgrounds. The root URL is empty, so the request path must be a full URL.
 */
package com.example.lovec.vintners.myinterface;

import com.example.lovec.vintners.json.Backgrounds;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "", converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class})
public interface BackeGroundsUrl extends RestClientErrorHandling{
    // 获取背景图
    @Get("http://jswapi.winetrade.example/public/nav/background?catid=1")
    Backgrounds getBackground();

    void setHeader(String headerName, String headerValue);

    String getHeader(String headerName);

    void setBearerAuth(String authenticationToken);

}
