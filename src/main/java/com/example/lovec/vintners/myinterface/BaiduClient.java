/*
 * Declares a REST client for Baidu Maps geosearch v3 local and radius queries. AndroidAnnotations
 * replaces each {name} in a template with the matching @Path argument, and the result is joined to
 * the root URL, which ends in "/". Several methods fix the geotable id to 150961, while others
 * take it as an argument. Every query adds publish:1 to its filter. Results come back as
 * PriceSquare of QuteWine, or of Contents for the distance search. Unlike the other clients it
 * declares no setBearerAuth.
 */
package com.example.lovec.vintners.myinterface;

import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.baidu.Contents;
import com.example.lovec.vintners.json.baidu.PriceSquare;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * The root ends in "/" and the templates have no leading "/", so joining them gives a single
 * slash.
 */
@Rest(rootUrl = "http://api.map.baidu.com/", converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class})
public interface BaiduClient extends RestClientErrorHandling{
    // 根据记录ID查询
    @Get("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=150961&filter=question_id:{id}|publish:1&sortby=price:1&page_size=1")
    PriceSquare<QuteWine> getProductByRecordId(@Path Long id);

    // 根据记录ID分页查询，按sortby排序
    @Get("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=150961&sortby={sortby}&filter=question_id:{id}|publish:1&page_index={page_index}&page_size={page_size}")
    PriceSquare<QuteWine> getProductByRecordIdList(@Path Long id, @Path int page_index, @Path int page_size, @Path String sortby);

    // 获取附近2000Km的商品信息
    @Get("geosearch/v3{conditionPr}ak=YOUR_BAIDU_AK&geotable_id={geotableId}&location={lontitude},{latitude}&radius=2000000&sortby=timestamp:-1&page_index={pages}{conditionStr}&filter=publish:1")
    PriceSquare<Contents> getProductByDistance(@Path String conditionPr, @Path String geotableId, @Path double lontitude, @Path double latitude, @Path int pages, @Path String conditionStr);

    // 搜索商品
    @Get("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id={geotableId}&radius=2000000&q='{q}'&sortby={sortby}&page_index={pages}&filter=publish:1")
    PriceSquare<QuteWine> getSearchProduct(@Path String geotableId, @Path String q, @Path String sortby, @Path String pages);

    // 按filter获取店铺全部商品
    @Get("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id=150961&filter={filter}|publish:1&page_index={page_index}")
    PriceSquare<QuteWine> getShopAllProduct(@Path String filter, @Path int page_index);

    // 按filter检索商品并按sortby排序
    @Get("geosearch/v3/local?ak=YOUR_BAIDU_AK&geotable_id={geotableId}&filter={filter}|publish:1&sortby={sortby}&page_index={page_index}")
    PriceSquare<QuteWine> searchProduct(@Path String geotableId, @Path String filter, @Path String sortby, @Path String page_index);

    // As with the other clients, the library implements these header accessors.
    void setHeader(String headerName, String headerValue);

    String getHeader(String headerName);

}
