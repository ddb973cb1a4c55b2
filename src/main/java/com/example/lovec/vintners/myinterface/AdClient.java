/*
 * Declares, through an AndroidAnnotations @Rest interface, a client for ad search on a fixed host.
 * AdClient_ implements it. The header and bearer methods come from the library's standard client
 * contract.
 */
package com.example.lovec.vintners.myinterface;

import com.example.lovec.vintners.json.Result;

import java.util.ArrayList;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * Converters are tried in this order for each response, so JSON goes to Gson before the form and
 * string converters are considered.
 */
@Rest(rootUrl = "http://203.0.113.10:8999", converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class})
public interface AdClient extends RestClientErrorHandling{
    //获取广告模块
    @Get("/api/ad/search/{id}")
    Result<ArrayList<com.example.lovec.vintners.json.advertisement.Advertisement>> getAdvertisement(@Path String id);


    // In AdClient_ these values are stored, but getAdvertisement sends none of them.
    void setHeader(String headerName, String headerValue);

    String getHeader(String headerName);

    void setBearerAuth(String authenticationToken);

}
