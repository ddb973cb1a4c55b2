/*
 * Implements JSWCrm with a RestTemplate limited to the Gson, form and string converters.
 * getEmployee attaches the bearer authentication stored by setBearerAuth, GETs the employee
 * endpoint and returns the body as an Authority. A NestedRuntimeException goes to the registered
 * RestErrorHandler, after which null is returned; when no handler is set it is rethrown.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.base_library.authority.authent.authority.Authority;

import java.util.HashMap;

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

public final class JSWCrm_
    implements JSWCrm {

    private RestTemplate restTemplate;
    /**
     * Null until setBearerAuth runs; read again on each request.
     */
    private HttpAuthentication authentication;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public JSWCrm_(Context context) {
        rootUrl = "";
        restTemplate= new RestTemplate();
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    /**
     * Header values from setHeader, keyed by name; getHeader gives null for unknown names.
     */
    private HashMap<String, String> availableHeaders = new HashMap();

    @Override
    public void setBearerAuth(final String token) {
        // For token "abc" the header value becomes "Bearer abc"; a later call replaces the token.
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
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public Authority getEmployee() {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);
            HttpEntity<Object> _bodyPartEntity;
            // Headers only, since a GET sends no body.
            _bodyPartEntity = new HttpEntity(_httpHeaders);
            ResponseEntity<Authority> _responseEntity;
            // The body is converted to Authority by the first converter that can read the
            // response's content type, normally Gson for JSON.
            _responseEntity = restTemplate.exchange("https://203.0.113.10:37777/api/employee", HttpMethod.GET, _bodyPartEntity, Authority.class);
            return _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Only reached when the error handler has consumed the exception.
        return null;
    }

}
