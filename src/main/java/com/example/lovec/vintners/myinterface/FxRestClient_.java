/*
 * Implements FxRestClient on a Spring RestTemplate against a base address held in rootUrl; each
 * endpoint appends its own path. getMyCode and getRecommendCircle are authenticated GETs whose
 * generic Result bodies are read through ParameterizedTypeReference. getSharCode POSTs an empty
 * map body with the share key as a URL variable. Any NestedRuntimeException is passed to the
 * registered RestErrorHandler, which makes the method return null, or is rethrown when no handler
 * is set.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.lovec.vintners.entity.ForumCircleUser;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.share.MyCode;
import com.example.lovec.vintners.json.share.ShareCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class FxRestClient_
        implements FxRestClient
{

    private RestTemplate restTemplate;
    private HttpAuthentication authentication;
    private String rootUrl;
    private RestErrorHandler restErrorHandler;

    public FxRestClient_(Context context) {
        rootUrl = "https://distribution.winetrade.example";
        restTemplate = new RestTemplate();
        // Only the Gson, form and string converters remain, and they are tried in this order when
        // a response or body is converted.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    private HashMap<String, String> availableHeaders = new HashMap<>();

    @Override
    public void setBearerAuth(final String token) {
        // Captures the token, so setBearerAuth("abc") makes later authenticated calls send "Bearer
        // abc". Until the first call, authentication stays null.
        authentication = new HttpAuthentication() {

            @Override
            public String getHeaderValue() {
                return "Bearer "+token;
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
        // With a handler set, failing calls report to it and return null rather than throwing.
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public Result<MyCode> getMyCode() {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);

            HttpEntity<Object> _bodyPartEntity;
            _bodyPartEntity = new HttpEntity(_httpHeaders);

            // The anonymous subclass, with its empty braces, keeps the full generic type
            // Result<MyCode> at runtime so Gson can fill the nested payload. A plain Class would
            // lose the type argument.
            ParameterizedTypeReference<Result<MyCode>> _returnType = new ParameterizedTypeReference<Result<MyCode>>() {
            };
            ResponseEntity<Result<MyCode>> _responseEntity;
            _responseEntity = restTemplate.exchange(rootUrl.concat("/my-share-key"), HttpMethod.GET, _bodyPartEntity, _returnType);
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
    public Result<Map<String, List<ForumCircleUser>>> getRecommendCircle() {
        try {
            HttpHeaders _httpHeaders = new HttpHeaders();
            _httpHeaders.setAuthorization(authentication);

            HttpEntity<Object> _bodyPartEntity;
            _bodyPartEntity = new HttpEntity(_httpHeaders);

            // The same captured-type subclass, here for a Result whose payload maps each string
            // key to a list of ForumCircleUser.
            ParameterizedTypeReference<Result<Map<String, List<ForumCircleUser>>>> _returnType = new ParameterizedTypeReference<Result<Map<String, List<ForumCircleUser>>>>() {
            };
            ResponseEntity<Result<Map<String, List<ForumCircleUser>>>> _responseEntity;
            _responseEntity = restTemplate.exchange(rootUrl.concat("/my-relate"), HttpMethod.GET, _bodyPartEntity, _returnType);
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
    public Result<ShareCode> getSharCode(String key){
        try {
            // The body is an empty multi-value map; the key is not sent in the body.
            LinkedMultiValueMap<String, Object> _bodyMap = new LinkedMultiValueMap<>();
            HttpEntity<LinkedMultiValueMap<String, Object>> bodyPartEntiry  = new HttpEntity(_bodyMap);

            ParameterizedTypeReference<Result<ShareCode>> _returnType = new ParameterizedTypeReference<Result<ShareCode>>() {
                    };

            HashMap<String, Object> _urlVariables = new HashMap<>();
            _urlVariables.put("key", key);

            ResponseEntity<Result<ShareCode>> _responseEntity;
            // {key} is filled from _urlVariables, so key "x1" gives ".../bind-share-key?key=x1".
            // Unlike the two GETs, this request sets no Authorization header.
            _responseEntity = restTemplate.exchange(rootUrl.concat("/bind-share-key?key={key}"),
                    HttpMethod.POST,
                    bodyPartEntiry,
                    _returnType,
                    _urlVariables);

            return _responseEntity.getBody();

        }catch (NestedRuntimeException e) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Null here means the error handler already received the exception.
        return null;
    }

}
