/*
 * Declares a REST client for the auth host. Its one endpoint, GET /me/aliwx, is marked
 * @RequiresAuthentication, so the generated AuthClient_ sends whatever bearer token setBearerAuth
 * stored. The result is an untyped Result.
 */
package com.example.lovec.vintners.myinterface;

import com.example.lovec.vintners.json.Result;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://auth.winetrade.example", converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class})
public interface AuthClient extends RestClientErrorHandling{
    // 获取IM认证信息
    @Get("/me/aliwx")
    @RequiresAuthentication
    Result registerIM();

    void setHeader(String headerName, String headerValue);

    String getHeader(String headerName);

    // Must be called before registerIM, since that call reads the stored authentication.
    void setBearerAuth(String authenticationToken);

}
