/*
 * Declares the forum contact API under the root URL: paged contact listings with an optional
 * keyword search, a message count and contact tags. It also declares POST calls that request a
 * captcha, submit or collect a contact, and upload authentication data. The @Rest settings fix the
 * root URL and register Gson, form and string converters. CirleClient_ implements it and fills
 * each {name} placeholder from the @Path argument of the same name. Every request method is marked
 * @RequiresAuthentication, so setBearerAuth must be called before them to give the Authorization
 * header a token.
 */
package com.example.lovec.vintners.myinterface;

import com.velrivex.json.circle.CircleAuth;
import com.example.lovec.vintners.json.Result;
import com.evronia.json.AuthContact;
import com.evronia.json.ContactViewNumber;
import com.evronia.json.Contacts.Contacts;
import com.evronia.json.Contacts.ContactsTitle;

import java.util.HashMap;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.RequiresAuthentication;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

@Rest(rootUrl = "https://api.winetrade.example",
        converters = {GsonHttpMessageConverter.class, FormHttpMessageConverter.class, StringHttpMessageConverter.class})
public interface CirleClient extends RestClientErrorHandling {
    void setBearerAuth(String bearer);
    void setHeader(String name, String value);
    String getHeader(String name);

    // Both getContact overloads use the same path; this one leaves out the keyword parameter
    // entirely instead of sending it empty.
    @Get("/api/forum/jsq/contact?page={page}")
    @RequiresAuthentication
    Contacts getContact(@Path Integer page);
    @Get("/api/forum/jsq/contact?page={page}&keyword={keyword}")
    @RequiresAuthentication
    Contacts getContact(@Path Integer page,@Path String keyword);

    @Get("/api/forum/jsq/contactmessage")
    @RequiresAuthentication
    ContactViewNumber getContactMessage();


    // Even though it only asks for a captcha, this call is marked as requiring authentication, so
    // the bearer token is attached.
    @Post("/api/send-captcha")
    @RequiresAuthentication
    Result<String> getRegisterCode(@Body HashMap<String,String> tel);

    @Get("/api/forum/jsq/getcontacttags")
    @RequiresAuthentication
    ContactsTitle getcontacttags();




    @Post("/api/forum/jsq/contact")
    @RequiresAuthentication
    AuthContact submitAuth(@Body HashMap<String,Object> item);

    @Post("/api/forum/jsq/collectcontact")
    @RequiresAuthentication
    AuthContact collectcontact(@Body HashMap<String,Object> data);

    @Post("/api/forum/jsq/uploadauth")
    @RequiresAuthentication
    CircleAuth uploadAuthFile(@Body HashMap<String,String> item);




}
