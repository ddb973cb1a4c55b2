/*
 * Implements AdClient on Spring's RestTemplate. The constructor swaps the default message
 * converters for Gson, form and string converters. getAdvertisement expands {id} into the URL and
 * reads the body into a generic Result of Advertisement lists. Headers and bearer authentication
 * are held in fields, but this class's only request sends neither. An optional RestErrorHandler
 * decides whether a Spring exception propagates or the call returns null.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.lovec.vintners.json.Result;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class AdClient_ implements AdClient {
    /**
     * Filled by setHeader and read by getHeader only; no request reads it.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private String rootUrl = "http://203.0.113.10:8999";
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Null until setBearerAuth runs.
     */
    private HttpAuthentication authentication;
    private RestErrorHandler restErrorHandler;

    public AdClient_(Context context) {
        // Clearing first means only these three converters are tried, in this order.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    public void setBearerAuth(final String token) {
        // The token is captured, and the header value is built when it is asked for, giving
        // "Bearer " followed by the token.
        this.authentication = new HttpAuthentication() {
            public String getHeaderValue() {
                return "Bearer " + token;
            }
        };
    }

    public String getHeader(String headerName) {
        return this.availableHeaders.get(headerName);
    }

    public void setHeader(String headerName, String headerValue) {
        this.availableHeaders.put(headerName, headerValue);
    }

    public void setRestErrorHandler(RestErrorHandler arg0) {
        this.restErrorHandler = arg0;
    }

    public Result<ArrayList<com.example.lovec.vintners.json.advertisement.Advertisement>> getAdvertisement(String id) {
        try {
            HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("id", id);
            // The anonymous ParameterizedTypeReference keeps the full generic type at runtime, so
            // Gson builds Advertisement objects instead of untyped maps. A null request entity
            // means no headers are sent.
            return this.restTemplate.exchange(this.rootUrl.concat("/api/ad/search/{id}"), HttpMethod.GET, null, new ParameterizedTypeReference<Result<ArrayList<com.example.lovec.vintners.json.advertisement.Advertisement>>>() {
            }, urlVariables).getBody();
        } catch (NestedRuntimeException e) {
            // With no handler the exception is rethrown. With one, the handler is told and null is
            // returned, so callers must check for null.
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

}
