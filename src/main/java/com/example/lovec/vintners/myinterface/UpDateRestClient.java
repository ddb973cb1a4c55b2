/*
 * Fetches one resource from the download host's app path with no credentials and returns the reply
 * body as a string. The string converter handles plain-text replies, and Gson handles JSON
 * replies.
 */
package com.example.lovec.vintners.myinterface;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "http://download.wineapp.example/app", converters = {GsonHttpMessageConverter.class,
                                    FormHttpMessageConverter.class,
                                    StringHttpMessageConverter.class})
public interface UpDateRestClient extends RestClientErrorHandling{
    // The empty path requests the root URL itself, and no path or query values are added.
    @Get("")
    String getServerVer();
}
