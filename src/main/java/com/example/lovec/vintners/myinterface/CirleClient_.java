/*
 * Implements CirleClient with a RestTemplate. Each request method puts the current bearer
 * authentication into HttpHeaders and wraps them, plus the caller's map body for POSTs, in an
 * HttpEntity. It then expands the URL from rootUrl and the endpoint path and returns the parsed
 * body. setBearerAuth stores the token that later requests read, so it must run first. On failure
 * a NestedRuntimeException is rethrown unless a RestErrorHandler is set; if one is, the handler
 * receives the exception and the method returns null.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.velrivex.json.circle.CircleAuth;
import com.example.lovec.vintners.json.Result;
import com.evronia.json.AuthContact;
import com.evronia.json.ContactViewNumber;
import com.evronia.json.Contacts.Contacts;
import com.evronia.json.Contacts.ContactsTitle;

import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class CirleClient_ implements CirleClient {
    /**
     * Filled by setHeader and read back by getHeader; a name that was never set reads as null.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private RestErrorHandler restErrorHandler;
    private String rootUrl = "https://api.winetrade.example";
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Null until setBearerAuth runs; each request passes it to HttpHeaders.setAuthorization.
     */
    private HttpAuthentication authentication;

    /**
     * Replaces the default converters with Gson, form and string, tried in that order. With Gson
     * first, HashMap request bodies are written as JSON and replies are read as JSON.
     */
    public CirleClient_(Context context) {
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    /**
     * The anonymous class captures the token, so the header value is fixed when this is called;
     * calling it again affects only later requests. For token abc the header becomes 'Bearer abc'.
     */
    public void setBearerAuth(final String token) {
        this.authentication = new HttpAuthentication() {
            public String getHeaderValue() {
                return "Bearer " + token;
            }
        };
    }

    public String getHeader(String name) {
        return this.availableHeaders.get(name);
    }

    public void setHeader(String name, String value) {
        this.availableHeaders.put(name, value);
    }

    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * The page number fills {page}; the entity carries only headers because this GET has no body.
     */
    public Contacts getContact(Integer page) {
        Contacts body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<Object> httpEntity = new HttpEntity<>(httpHeaders);
            HashMap<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("page", page);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/contact?page={page}").toString(), HttpMethod.GET, httpEntity, Contacts.class, urlVariables).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }
    /**
     * Same endpoint with a keyword query parameter, expanded from the map the same way as page.
     */
    public Contacts getContact(Integer page,String keyword) {
        Contacts body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<Object> httpEntity = new HttpEntity<>(httpHeaders);
            HashMap<String, Object> urlVariables = new HashMap<>();
            urlVariables.put("page", page);
            urlVariables.put("keyword",keyword);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/contact?page={page}&keyword={keyword}").toString(), HttpMethod.GET, httpEntity, Contacts.class, urlVariables).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }

    /**
     * There are no URI variables, so this uses the exchange overload that takes no variable map.
     */
    public ContactViewNumber getContactMessage() {
        ContactViewNumber body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<Object> httpEntity = new HttpEntity<>(httpHeaders);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/contactmessage").toString(), HttpMethod.GET, httpEntity, ContactViewNumber.class).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }

    public ContactsTitle getcontacttags() {
        ContactsTitle body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<Object> httpEntity = new HttpEntity<>(httpHeaders);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/getcontacttags").toString(), HttpMethod.GET, httpEntity, ContactsTitle.class).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }

    /**
     * POSTs the caller's map as the body alongside the auth headers and maps the reply to
     * CircleAuth.
     */
    public CircleAuth uploadAuthFile(HashMap<String, String> data) {
        CircleAuth body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<HashMap<String, String>> httpEntity = new HttpEntity<>(data, httpHeaders);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/uploadauth").toString(), HttpMethod.POST, httpEntity, CircleAuth.class).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }
    /**
     * Result is generic, so a ParameterizedTypeReference keeps String as its type argument, which
     * a plain Result.class would lose to erasure. The bearer token is attached here as well.
     */
    public Result<String> getRegisterCode(HashMap<String, String> data) {
        Result<String> body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);
            HttpEntity<HashMap<String, String>> httpEntity = new HttpEntity<>(data, httpHeaders);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/send-captcha").toString(), HttpMethod.POST, httpEntity, new ParameterizedTypeReference<Result<String>>() {
            }).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }

    /**
     * submitAuth and collectcontact differ only in their path: both POST a map with values of
     * mixed types and read the reply as an AuthContact.
     */
    public AuthContact submitAuth(HashMap<String, Object> data) {
        AuthContact body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);

            HttpEntity<HashMap<String, Object>> httpEntity = new HttpEntity<HashMap<String, Object>>(data, httpHeaders);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/contact").toString(), HttpMethod.POST, httpEntity, AuthContact.class).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }
    public AuthContact collectcontact(HashMap<String, Object> data) {
        AuthContact body;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAuthorization(this.authentication);

            HttpEntity<HashMap<String, Object>> httpEntity = new HttpEntity<HashMap<String, Object>>(data, httpHeaders);
            body = this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("/api/forum/jsq/collectcontact").toString(), HttpMethod.POST, httpEntity, AuthContact.class).getBody();
        } catch (NestedRuntimeException e) {
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }
}
