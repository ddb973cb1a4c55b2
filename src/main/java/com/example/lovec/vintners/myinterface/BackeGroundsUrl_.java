/*
 * Implements BackeGroundsUrl with a RestTemplate limited to Gson, form and string converters.
 * getBackground sends a GET to a fixed absolute URL with no headers or authentication and
 * deserialises the body into Backgrounds. The header map and bearer field are set through their
 * setters but are not read by the request. A Spring exception is rethrown unless a
 * RestErrorHandler is set; if one is set, it is told and the method returns null.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.lovec.vintners.json.Backgrounds;

import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class BackeGroundsUrl_ implements BackeGroundsUrl {
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    /**
     * Empty, and getBackground does not use it; its URL is already absolute.
     */
    private String rootUrl = "";
    private RestTemplate restTemplate = new RestTemplate();
    private HttpAuthentication authentication;
    private RestErrorHandler restErrorHandler;

    public BackeGroundsUrl_(Context context) {
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    public void setBearerAuth(final String token) {
        // Builds "Bearer " plus the token on demand; nothing in this class sends it.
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

    public Backgrounds getBackground() {
        try {
            // The query, including catid=1, is fixed. There are no URL variables to expand.
            String url = "http://jswapi.winetrade.example/public/nav/background?catid=1";
            // A null request entity means no custom headers or authentication go with this GET.
            return this.restTemplate.exchange(url, HttpMethod.GET, null, Backgrounds.class).getBody();
        } catch (NestedRuntimeException e) {
            // Rethrown when no handler is set; otherwise the handler is called and null is
            // returned.
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

}
