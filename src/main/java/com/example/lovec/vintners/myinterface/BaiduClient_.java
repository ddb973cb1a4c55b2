/*
 * Sends GET requests to the geosearch v3 endpoints under rootUrl through a RestTemplate and turns
 * the JSON replies into PriceSquare pages of Contents or QuteWine records. Each query method fills
 * a map of URI variables and lets RestTemplate expand the matching {name} placeholders in a fixed
 * URL template, then returns the response body. All six query methods handle failure the same way.
 * A NestedRuntimeException is rethrown when no RestErrorHandler is set; otherwise it goes to the
 * handler and the method returns null, so callers that install a handler must check for null.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.baidu.Contents;
import com.example.lovec.vintners.json.baidu.PriceSquare;

import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class BaiduClient_ implements BaiduClient {
    /**
     * Filled by setHeader and read back by getHeader; a name that was never set reads as null.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private RestErrorHandler restErrorHandler;
    /**
     * Every request URL starts with this value, and the templates append their paths with no
     * leading slash, so the trailing slash here is required.
     */
    private String rootUrl = "http://api.map.baidu.com/";
    private RestTemplate restTemplate = new RestTemplate();

    /**
     * Replaces the default converter list so only Gson, form and plain-string converters are
     * tried, in that order. RestTemplate takes the first converter able to read the reply, which
     * lets Gson turn JSON bodies into PriceSquare.
     */
    public BaiduClient_(Context context) {
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    }

    public String getHeader(String name) {
        return this.availableHeaders.get(name);
    }

    public void setHeader(String name, String value) {
        this.availableHeaders.put(name, value);
    }

    /**
     * Once a handler is set, request failures stop propagating and the query methods return null
     * instead; passing null brings back rethrowing.
     */
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * conditionPr is spliced between 'geosearch/v3' and 'ak=', and conditionStr goes right after
     * the page index, so both must bring their own separators. For example, pages 0 with an empty
     * conditionStr gives page_index=0&filter=publish:1. The location is written longitude first,
     * then latitude, and results are ordered by timestamp.
     */
    public PriceSquare<Contents> getProductByDistance(String conditionPr, String geotableId, double lontitude, double latitude, int pages, String conditionStr) {
        PriceSquare body;
        try {
            // Keys must match the placeholder names exactly, including the spelling lontitude. A
            // key the template needs but the map lacks makes expansion throw an
            // IllegalArgumentException, which the catch below does not intercept.
            HashMap urlVariables = new HashMap();
            urlVariables.put("pages", Integer.valueOf(pages));
            urlVariables.put("conditionStr", conditionStr);
            urlVariables.put("geotableId", geotableId);
            urlVariables.put("latitude", Double.valueOf(latitude));
            urlVariables.put("lontitude", Double.valueOf(lontitude));
            urlVariables.put("conditionPr", conditionPr);
            // The anonymous ParameterizedTypeReference keeps Contents as the type argument, so
            // Gson builds the inner items with the right type; the raw cast back to PriceSquare is
            // unchecked.
            body = (PriceSquare) this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("geosearch/v3{conditionPr}ak=YOUR_BAIDU_AK&geotable_id={geotableId}&location={lontitude},{latitude}&radius=2000000&sortby=timestamp:-1&page_index={pages}{conditionStr}&filter=publish:1").toString(), HttpMethod.GET, null, new ParameterizedTypeReference<PriceSquare<Contents>>() {
            }, urlVariables).getBody();
        } catch (NestedRuntimeException e) {
            // Only NestedRuntimeException subclasses reach this branch, and RestTemplate's client,
            // server and I/O errors are among them; other runtime exceptions pass straight
            // through.
            if (this.restErrorHandler == null) {
                throw e;
            }
            this.restErrorHandler.onRestClientExceptionThrown(e);
            body = null;
        }
        return body;
    }
    /**
     * Text search in which q is wrapped in single quotes inside the URL. Before encoding, q=abc,
     * sortby=price:1 and pages=2 expand to q='abc'&sortby=price:1&page_index=2, followed by the
     * publish:1 filter.
     */
    public PriceSquare<QuteWine> getSearchProduct(String geotableId, String q, String sortby, String pages) {
        PriceSquare body;
        try {
            HashMap urlVariables = new HashMap();
            urlVariables.put("q", q);
            urlVariables.put("pages", pages);
            urlVariables.put("geotableId", geotableId);
            urlVariables.put("sortby", sortby);
            body = (PriceSquare) this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id={geotableId}&radius=2000000&q='{q}'&sortby={sortby}&page_index={pages}&filter=publish:1").toString(), HttpMethod.GET, null, new ParameterizedTypeReference<PriceSquare<QuteWine>>() {
            }, urlVariables).getBody();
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
     * Lists records from a geotable id fixed in the URL. The caller's filter is joined to
     * publish:1 with '|', so filter x:1 becomes x:1|publish:1, and the int page_index is autoboxed
     * when put into the map.
     */
    public PriceSquare<QuteWine> getShopAllProduct(String filter,int page_index) {

        PriceSquare body;
        try {
            HashMap urlVariables = new HashMap();
            urlVariables.put("filter", filter);
            urlVariables.put("page_index", page_index);
            body = (PriceSquare) this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=150961&filter={filter}|publish:1&page_index={page_index}").toString(), HttpMethod.GET, null, new ParameterizedTypeReference<PriceSquare<QuteWine>>() {
            }, urlVariables).getBody();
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
     * Same filter joining as getShopAllProduct, but the caller picks the geotable and the sort
     * order; page_index is a String here and is inserted as given.
     */
    public PriceSquare<QuteWine> searchProduct(String geotableId,String filter,String sortby,String page_index) {

        PriceSquare body;
        try {
            HashMap urlVariables = new HashMap();
            urlVariables.put("filter", filter);
            urlVariables.put("geotableId", geotableId);
            urlVariables.put("page_index", page_index);
            urlVariables.put("sortby", sortby);
            body = (PriceSquare) this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id={geotableId}&filter={filter}|publish:1&sortby={sortby}&page_index={page_index}").toString(), HttpMethod.GET, null, new ParameterizedTypeReference<PriceSquare<QuteWine>>() {
            }, urlVariables).getBody();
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
     * Filters the fixed geotable by question_id together with publish:1 and asks for page_size=1
     * sorted by price, so only the first record of that ordering is requested.
     */
    public PriceSquare<QuteWine> getProductByRecordId(Long id) {
        PriceSquare body;
        try {
            HashMap urlVariables = new HashMap();
            urlVariables.put("id", id);
            body = (PriceSquare) this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=150961&filter=question_id:{id}|publish:1&sortby=price:1&page_size=1").toString(), HttpMethod.GET, null, new ParameterizedTypeReference<PriceSquare<QuteWine>>() {
            }, urlVariables).getBody();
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
     * Paged form of getProductByRecordId with the same question_id and publish:1 filter; the
     * caller supplies the sort, page index and page size.
     */
    public PriceSquare<QuteWine> getProductByRecordIdList(Long id, int page_index, int page_size, String sortby) {
        PriceSquare body;
        try {
            HashMap urlVariables = new HashMap();
            urlVariables.put("page_index", Integer.valueOf(page_index));
            urlVariables.put("sortby", sortby);
            urlVariables.put("id", id);
            urlVariables.put("page_size", Integer.valueOf(page_size));
            body = (PriceSquare) this.restTemplate.exchange(new StringBuilder(this.rootUrl).append("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=150961&sortby={sortby}&filter=question_id:{id}|publish:1&page_index={page_index}&page_size={page_size}").toString(), HttpMethod.GET, null, new ParameterizedTypeReference<PriceSquare<QuteWine>>() {
            }, urlVariables).getBody();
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
