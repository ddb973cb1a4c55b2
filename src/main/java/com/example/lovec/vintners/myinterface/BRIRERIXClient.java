/*
 * Declares a REST client for a staff and company service. It has three authenticated GETs that
 * return invite, company and staff data, and one authenticated POST of string parameters that
 * returns a Result. BRIRERIXClient_ implements it from these annotations, and callers supply the
 * token through setBearerAuth before calling the endpoints.
 */
package com.example.lovec.vintners.myinterface;

import com.example.data_library.staff.oa.CompanyInformation;
import com.example.data_library.staff.oa.CompanyInvitedContent;
import com.example.data_library.staff.oa.Staff;
import com.example.lovec.vintners.json.Result;

import java.util.Map;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * rootUrl is empty, so every endpoint below names its full https address. Gson is listed first
 * among the converters, so JSON responses are read into the return types.
 */
@Rest(converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class},
        rootUrl = "")
public interface BRIRERIXClient extends RestClientErrorHandling{

    @Get("https://203.0.113.10:37777/jsw_api/public/app/invited")
    @RequiresAuthentication
    CompanyInvitedContent getCompanyInvite();

    @Get("https://203.0.113.10:37777/jsw_api/public/app/company_info")
    @RequiresAuthentication
    CompanyInformation getcompany_info();

    @Get("https://203.0.113.10:37777/jsw_api/public/app/staff_info")
    @RequiresAuthentication
    Staff getStaff_info();

    @Post("https://203.0.113.10:37777/jsw_api/public/app/main_post")
    @RequiresAuthentication
    Result setting(@Body Map<String, String> params);

    void setBearerAuth(String token);

    String getHeader(String headerName);

    void setHeader(String headerName, String value);

}
