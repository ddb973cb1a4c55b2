/*
 * Implements BRIRERIXClient on a Spring RestTemplate. Each endpoint method builds fresh
 * HttpHeaders carrying the bearer authentication stored by setBearerAuth, sends one exchange to a
 * fixed address and returns the deserialized body. Every call reads the authentication and error
 * handler fields, so they must be set before the requests that need them. A NestedRuntimeException
 * from a call goes to the registered RestErrorHandler, in which case the method returns null; when
 * no handler is set it is rethrown.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.data_library.staff.oa.CompanyInformation;
import com.example.data_library.staff.oa.CompanyInvitedContent;
import com.example.data_library.staff.oa.Staff;
import com.example.lovec.vintners.json.Result;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class BRIRERIXClient_
    implements BRIRERIXClient {

    private RestTemplate restTemplate;
    /**
     * Null until setBearerAuth runs; each request uses whatever value it holds at call time.
     */
    private HttpAuthentication authentication;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public BRIRERIXClient_(Context context) {
        rootUrl = "";
        restTemplate = new RestTemplate();
        // The default converters are cleared so that only Gson, form and plain-string conversion
        // remain, in this order. RestTemplate tries them in list order when converting a response.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    /**
     * Header values stored by setHeader, keyed by name; getHeader returns null for a name never
     * stored.
     */
    private HashMap<String, String> availableHeaders = new HashMap();

    @Override
    public void setBearerAuth(final String token) {
        // The anonymous HttpAuthentication captures the token, so for token "abc" every later
        // request sends the header value "Bearer abc". Calling again replaces the previous token.
        authentication = new HttpAuthentication() {

            @Override
            public String getHeaderValue() {
                return "Bearer " + token;
            }
        };
    }

    @Override
    public String getHeader(String headerName) {
        return availableHeaders.get(headerName);
    }

    @Override
    public void setHeader(String headerName, String value) {
        availableHeaders.put(headerName, value);
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        // When a handler is set, the endpoint methods pass errors to it and return null instead of
        // throwing.
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public CompanyInvitedContent getCompanyInvite() {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);
            HttpEntity<Object> _bodyPartEntity;
            // A GET carries no body, so the entity holds only the headers.
            _bodyPartEntity = new HttpEntity(_httpHeaders);
            ResponseEntity<CompanyInvitedContent> _responseEntity;
            _responseEntity = restTemplate.exchange("https://203.0.113.10:37777/jsw_api/public/app/invited", HttpMethod.GET, _bodyPartEntity, CompanyInvitedContent.class);
            return _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Reached only after the error handler has taken the exception, so callers must treat null
        // as failure.
        return null;
    }

    @Override
    public CompanyInformation getcompany_info() {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);
            HttpEntity<Object> _bodyPartEntity;
            _bodyPartEntity = new HttpEntity(_httpHeaders);
            ResponseEntity<CompanyInformation> _responseEntity;
            _responseEntity = restTemplate.exchange("https://203.0.113.10:37777/jsw_api/public/app/company_info", HttpMethod.GET, _bodyPartEntity, CompanyInformation.class);
            return _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    @Override
    public Staff getStaff_info() {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);
            HttpEntity<Object> _bodyPartEntity;
            _bodyPartEntity = new HttpEntity(_httpHeaders);
            ResponseEntity<Staff> _responseEntity;
            _responseEntity = restTemplate.exchange("https://203.0.113.10:37777/jsw_api/public/app/staff_info", HttpMethod.GET, _bodyPartEntity, Staff.class);
            return _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    @Override
    public Result setting(Map<String, String> params) {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);
            HttpEntity<Map<String, String>> _bodyPartEntity;

            // The params map becomes the request body, written by the first registered converter
            // able to write a Map, and is sent alongside the Authorization header.
            _bodyPartEntity = new HttpEntity(params, _httpHeaders);
            ResponseEntity<Result> _responseEntity;
            _responseEntity = restTemplate.exchange("https://203.0.113.10:37777/jsw_api/public/app/main_post", HttpMethod.POST, _bodyPartEntity, Result.class);
            return _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

}
