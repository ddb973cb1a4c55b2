/*
 * Declares an authenticated REST client with one GET that reads an Authority from an employee
 * endpoint. JSWCrm_ implements it and sends the token set by setBearerAuth with each call.
 */
package com.example.lovec.vintners.myinterface;

import com.example.base_library.authority.authent.authority.Authority;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class},
        rootUrl = "")
public interface JSWCrm extends RestClientErrorHandling{

    @Get("https://203.0.113.10:37777/api/employee")
    @RequiresAuthentication
    Authority getEmployee();

    void setBearerAuth(String token);

    String getHeader(String headerName);

    void setHeader(String headerName, String value);

}
