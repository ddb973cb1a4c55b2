/*
 * Implements AuthClient on Spring's RestTemplate with Gson, form and string converters, in that
 * order. setBearerAuth stores an HttpAuthentication that registerIM puts into the request's
 * Authorization header. The response is read as a raw Result. setHeader only fills a map that no
 * request reads. A Spring exception either propagates or, when a RestErrorHandler is set, goes to
 * it and the call returns null.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.lovec.vintners.json.Result;

import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class AuthClient_ implements AuthClient {
    private HashMap<String, String> availableHeaders = new HashMap<>();
    private String rootUrl = "https://auth.winetrade.example";
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Null until setBearerAuth runs; registerIM passes it to the headers as it is.
     */
    private HttpAuthentication authentication;
    private RestErrorHandler restErrorHandler;

    public AuthClient_(Context context) {
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    public void setBearerAuth(final String token) {
        // The value is built when the header is written, giving "Bearer " followed by the captured
        // token.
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

    public Result registerIM() {
        try {
            // New headers are built for each call. They carry only the authentication, not the
            // entries in availableHeaders.
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            // The raw Result.class gives Gson no type for any generic content, so nested data
            // arrives in Gson's default map and list forms.
            return this.restTemplate.exchange(this.rootUrl.concat("/me/aliwx"), HttpMethod.GET, requestEntity, Result.class).getBody();
        } catch (NestedRuntimeException e) {
            // With no handler the exception propagates; otherwise the handler is called and null
            // is returned.
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            return null;
        }
    }

}
