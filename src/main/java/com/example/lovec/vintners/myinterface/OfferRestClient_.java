/*
 * Implements OfferRestClient as blocking HTTP calls against one fixed root URL. Each method builds
 * headers, optional URI variables and an optional body, passes them to a shared RestTemplate and
 * returns the decoded response body. Credentials come from two separately set sources: some
 * methods copy the Authorization entry stored by setHeader, and the rest attach the
 * HttpAuthentication built by setBearerAuth, so the matching setter must run before a call. Every
 * request method handles NestedRuntimeException the same way: with an error handler installed it
 * reports the exception and returns null, otherwise it rethrows. Anonymous
 * ParameterizedTypeReference subclasses keep generic response types for Gson.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.lovec.vintners.entity.SdCommentFrom;
import com.example.lovec.vintners.entity.offer.QuickQuotation;
import com.example.lovec.vintners.entity.offer.ReportProductForm;
import com.example.lovec.vintners.entity.quotation_system.CommentHistoryResult;
import com.example.lovec.vintners.json.OfferLabel;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.address.AddAddress;
import com.example.lovec.vintners.json.address.Address;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.json.address.AddressModift;
import com.example.lovec.vintners.json.address.AreaListRest;
import com.example.lovec.vintners.json.areas.Areas;
import com.example.lovec.vintners.json.identityseriously.AuthenticationInformation;
import com.example.lovec.vintners.json.offer.ReleaseOffer;
import com.example.lovec.vintners.json.offer.ReleaseOfferContent;
import com.example.lovec.vintners.json.offer.SdClassProduct;
import com.example.lovec.vintners.json.offer.SdCollection;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.json.offer.SdProduct;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.json.offer.Shop;
import com.example.lovec.vintners.json.offer.form.ProductDetails;
import com.example.lovec.vintners.json.offer.form.SdInqRecordPostForm;
import com.example.lovec.vintners.json.uploadImg.UpLoadImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.FileSystemResource;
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

public final class OfferRestClient_
  implements OfferRestClient
{
  /**
   * Holds header values stored by setHeader and read back by getHeader. Request methods only ever
   * look up the "Authorization" key here. They copy it into a fresh HttpHeaders on each call, so a
   * later setHeader affects the next request and not one already built.
   */
  private HashMap<String, String> availableHeaders = new HashMap();
  /**
   * Bearer credential installed by setBearerAuth. Methods that call setAuthorization read this
   * field while building their headers, so replacing it changes every later request in that group.
   */
  private HttpAuthentication authentication;
  /**
   * One RestTemplate is shared by every method. It is configured once in the constructor, and its
   * converter list decides how request bodies are written and responses are read.
   */
  private RestTemplate restTemplate;
  /**
   * Optional. When it is null, request exceptions propagate to the caller. When it is set, they
   * are passed to it and the method returns null.
   */
  private RestErrorHandler restErrorHandler;
  private String rootUrl;
  
  /**
   * Configures the template before any request can be made. The converter list set here is the one
   * used for the whole lifetime of the client.
   */
  public OfferRestClient_(Context context)
  {
    this.rootUrl = "https://offer.example";
    this.restTemplate = new RestTemplate();
    // Clearing the defaults leaves exactly the three converters added below. The client can
    // therefore write and read only JSON through Gson, form or multipart maps, and plain strings.
    this.restTemplate.getMessageConverters().clear();
    // RestTemplate tries converters in list order, so Gson is consulted first for object bodies
    // and JSON responses. The form converter then covers MultiValueMap bodies such as the
    // multipart upload, and the string converter covers String payloads.
    this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
    this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
  }
  
  /**
   * Replaces the stored credential with one that renders as "Bearer " followed by the captured
   * token. Only the methods that call setAuthorization use it; the setHeader-based methods ignore
   * it.
   */
  public void setBearerAuth(final String token)
  {
    this.authentication = new HttpAuthentication()
    {
      public String getHeaderValue()
      {
        // A single space separates the scheme from the token, so token "abc123" yields the header
        // value "Bearer abc123". A null token yields "Bearer null" through string concatenation.
        return "Bearer" + " " + token;
      }
    };
  }
  
  /**
   * Returns the value last stored under that exact name, or null if setHeader was never called for
   * it. The HashMap lookup is case-sensitive, so "authorization" and "Authorization" are separate
   * entries.
   */
  public String getHeader(String headerName)
  {
    return (String)this.availableHeaders.get(headerName);
  }
  
  /**
   * Overwrites any earlier value for the same name. The "Authorization" entry is the one read by
   * the setHeader-based request methods, for example getSurplusNumber, getMyAddress and
   * uploadIDCardBusinessLicense.
   */
  public void setHeader(String headerName, String headerValue)
  {
    this.availableHeaders.put(headerName, headerValue);
  }
  
  /**
   * Switches every request method from rethrowing to reporting. Once a handler is set, failures
   * reach it and the methods return null instead of throwing; passing null restores rethrowing.
   */
  public void setRestErrorHandler(RestErrorHandler restErrorHandler)
  {
    this.restErrorHandler = restErrorHandler;
  }
  
  /**
   * GETs /api/sd/inq-record/left-times using the Authorization value from setHeader, and returns
   * the Result<Integer> body as decoded by Gson.
   */
  public Result<Integer> getSurplusNumber()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    // The value is copied from availableHeaders at call time, so setHeader("Authorization", ...)
    // must have run before this request for it to carry that credential.
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    // This entity carries headers only, because a GET sends no body.
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      // The anonymous ParameterizedTypeReference subclass keeps Result<Integer> at runtime.
      // Without it, erasure would lose the type argument and Gson could not decode the inner value
      // as an Integer.
      ResponseEntity<Result<Integer>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record/left-times"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Integer>>() {});
      // getBody returns null for a response with no body, so the result can be null even when the
      // request succeeded.
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      // With a handler installed, the failure is handed over and control falls through to return
      // null. Without one, the same exception is rethrown. The caller sees either an exception or
      // null, never both.
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        // Rethrowing e keeps the original exception type. HTTP error statuses arrive as
        // RestClientException subclasses, which are NestedRuntimeExceptions, so the caller can
        // still tell them apart.
        throw e;
      }
    }
    // This line is reached only after the handler has been notified, so null here means the
    // request failed, not that the server sent an empty body.
    return null;
  }
  
  /**
   * Same shape as getSurplusNumber, but reads the /api/sd/qu-record/left-times counter, again
   * using the setHeader credential.
   */
  public Result<Integer> getOfferNumber()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      ResponseEntity<Result<Integer>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/qu-record/left-times"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Integer>>() {});
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Requests a code for the given phone. The {phone} placeholder is filled from urlVariables, so
   * phone "5551234" produces ".../api/captcha/register-sd-auth?phone=5551234", with the value
   * URI-encoded during template expansion.
   */
  public Result<String> getAuthenticationCode(String phone)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    // Uses the setBearerAuth credential rather than the setHeader map, so setBearerAuth must be
    // called before this method.
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    // Keys must match the brace names in the URL template exactly. A key missing from the map
    // makes template expansion fail before any request is sent.
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("phone", phone);
    try
    {
      // This exchange overload takes URI variables as a Map, so placeholders are matched by name
      // rather than by position.
      ResponseEntity<Result<String>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/captcha/register-sd-auth?phone={phone}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<String>>() {}, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Fetches /api/sd/address with the setHeader credential and no paging parameter.
   * getAddAddressList hits the same path with a page value and the bearer credential.
   */
  public Result<Address> getMyAddress()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      ResponseEntity<Result<Address>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Address>>() {});
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Lists product classes for a parent id, sent as the pid query value. The no-argument overload
   * sends the same request without pid.
   */
  public Result<ArrayList<SdClassProduct>> getProductType(String pid)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("pid", pid);
    try
    {
      // The anonymous class has an empty body because it only needs to exist: its generic
      // superclass is what records Result<ArrayList<SdClassProduct>> for Gson.
      ResponseEntity<Result<ArrayList<SdClassProduct>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/class-products?pid={pid}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ArrayList<SdClassProduct>>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Same endpoint as getProductType(String), but with no pid query parameter.
   */
  public Result<ArrayList<SdClassProduct>> getProductType()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      ResponseEntity<Result<ArrayList<SdClassProduct>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/class-products"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ArrayList<SdClassProduct>>>()
      {
        
        
      });
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Requests the areas under a parent id and decodes the body straight into AreaListRest using a
   * plain Class token. getAreas(String) asks the same URL but decodes it as
   * Result<ArrayList<Areas>>.
   */
  public AreaListRest getArea(String pid)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("pid", pid);
    try
    {
      // A non-generic target type needs no ParameterizedTypeReference, so this uses the
      // Class-based exchange overload with a Map of variables.
      ResponseEntity<AreaListRest> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/areas?pid={pid}"), HttpMethod.GET, requestEntity, AreaListRest.class, urlVariables);
      
      return (AreaListRest)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * This overload sends a GET with no body to /api/sd/auth. The two overloads that take
   * AuthenticationInformation POST to /api/sd/auth and /api/sd/auth/{uid}.
   */
  public AuthenticationResult uploadAuthenticationData()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      // The empty Object[] selects the varargs exchange overload. The URL has no placeholders, so
      // there is nothing to expand.
      ResponseEntity<AuthenticationResult> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/auth"), HttpMethod.GET, requestEntity, AuthenticationResult.class, new Object[0]);
      
      return (AuthenticationResult)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * page is an Integer filled into {page} in the query. Apart from using the bearer credential,
   * that is the only difference from getMyAddress.
   */
  public Result<Address> getAddAddressList(Integer page)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("page", page);
    try
    {
      ResponseEntity<Result<Address>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address?page={page}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Address>>()
      {
        
        
      }, urlVariables);
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * GETs the favorites list at /api/sd/favorite. concernProduct POSTs to the same path, and
   * putConcernProduct and cancelConcernProduct address an ids segment beneath it.
   */
  public Result<ArrayList<SdCollection>> getConcernProduct()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      ResponseEntity<Result<ArrayList<SdCollection>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/favorite"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ArrayList<SdCollection>>>()
      {
        
        
      });
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Reads /api/sd/areas with the setHeader credential and decodes the body as a raw Result with no
   * type argument.
   */
  public Result getSort()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      // Because Result.class is passed without a type argument, any nested data is decoded without
      // knowledge of its element type.
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/areas"), HttpMethod.GET, requestEntity, Result.class, new Object[0]);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Fetches the child areas of pid from /api/sd/areas?pid=..., typed as a Result wrapping a list
   * of Areas. The no-argument overload omits pid.
   */
  public Result<ArrayList<Areas>> getAreas(String pid)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("pid", pid);
    try
    {
      ResponseEntity<Result<ArrayList<Areas>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/areas?pid={pid}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ArrayList<Areas>>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Requests the same path as getAreas(String), but with no pid query parameter.
   */
  public Result<ArrayList<Areas>> getAreas()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      ResponseEntity<Result<ArrayList<Areas>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/areas"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ArrayList<Areas>>>()
      {
        
        
      });
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Looks up shop details for a uid at /api/sd/auth?uid={uid} using the setHeader credential. The
   * uid value is URI-encoded into the query.
   */
  public Result<Shop> getShopDateil(String uid)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("uid", uid);
    try
    {
      ResponseEntity<Result<Shop>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/auth?uid={uid}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Shop>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Fetches one page of inq records. The sort is fixed in the URL as createTime,desc and only page
   * varies, so page 2 gives "/api/sd/inq-record?page=2&sort=createTime,desc".
   */
  public Result<Page<SdInqRecord>> myInqRecourd(int page)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    // The int is boxed to fit the Object-valued map, and its decimal text is what lands in the
    // query.
    urlVariables.put("page", Integer.valueOf(page));
    try
    {
      // The comma inside the literal sort value is part of the template text, not a placeholder,
      // so it is sent as written on every call.
      ResponseEntity<Result<Page<SdInqRecord>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record?page={page}&sort=createTime,desc"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Page<SdInqRecord>>>()
      {
        
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Uses the same paging and fixed createTime,desc sort as myInqRecourd, applied to
   * /api/sd/qu-record and decoded as Page<SdQuRecord>.
   */
  public Result<Page<SdQuRecord>> myQuRecord(int page)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("page", Integer.valueOf(page));
    try
    {
      ResponseEntity<Result<Page<SdQuRecord>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/qu-record?page={page}&sort=createTime,desc"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Page<SdQuRecord>>>()
      {
        
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Lists products of one type. No page parameter appears in the query.
   */
  public Result<Page<SdProduct>> products(String typeId)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("typeId", typeId);
    try
    {
      ResponseEntity<Result<Page<SdProduct>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/products?typeId={typeId}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Page<SdProduct>>>()
      {
        
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Adds page as a second query value. Both values are Strings, so typeId "7" and page "1" give
   * "/api/sd/products?typeId=7&page=1".
   */
  public Result<Page<SdProduct>> products(String typeId, String page)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("typeId", typeId);
    urlVariables.put("page", page);
    try
    {
      ResponseEntity<Result<Page<SdProduct>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/products?typeId={typeId}&page={page}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Page<SdProduct>>>()
      {
        
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * id fills a path segment rather than a query value, so "/api/sd/products/{id}" with id "42"
   * becomes "/api/sd/products/42".
   */
  public Result<SdProduct> getProductDetail(String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result<SdProduct>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/products/{id}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<SdProduct>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * GETs /api/sd/products/{id}/price-table and decodes its data as a Map<String, String> wrapped
   * in Result.
   */
  public Result<Map<String, String>> productData(String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result<Map<String, String>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/products/{id}/price-table"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<Map<String, String>>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Pages through /api/sd/comments using a String page value and returns a raw Result.
   */
  public Result getComment(String page)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("page", page);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/comments?page={page}"), HttpMethod.GET, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends a GET, not a POST, to /api/sd/comments/my-post for one page and decodes the reply as
   * CommentHistoryResult. The SdCommentFrom overload of the same name is the one that POSTs.
   */
  public CommentHistoryResult submitComments(String page)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("page", page);
    try
    {
      ResponseEntity<CommentHistoryResult> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/comments/my-post?page={page}"), HttpMethod.GET, requestEntity, CommentHistoryResult.class, urlVariables);
      
      return (CommentHistoryResult)responseEntity.getBody();
    }
    
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Reads one inq record by its path id and decodes it as ProductDetails.
   */
  public Result<ProductDetails> getInqRecord(String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result<ProductDetails>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record/{id}"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ProductDetails>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Fetches /api/sd/group as a list of OfferLabel, using the bearer credential.
   */
  public Result<ArrayList<OfferLabel>> getGroup()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    try
    {
      ResponseEntity<Result<ArrayList<OfferLabel>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/group"), HttpMethod.GET, requestEntity, new ParameterizedTypeReference<Result<ArrayList<OfferLabel>>>()
      {
        
        
      });
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends the file as a multipart POST to /api/upload/{type}. The type string chooses the last
   * path segment, and the single part is named "images".
   */
  public UpLoadImg uploadIDCardBusinessLicense(FileSystemResource images, String type)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    // Declaring multipart/form-data means the Gson converter, which handles JSON media types,
    // declines this body. The form converter then writes it as a multipart request.
    httpHeaders.set("Content-Type", "multipart/form-data");
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    // LinkedMultiValueMap is the body type that FormHttpMessageConverter accepts, and a
    // FileSystemResource value is written as a file part.
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    parameters.add("images", images);
    // Unlike the GET methods, this entity carries both the parts and the headers.
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("type", type);
    try
    {
      ResponseEntity<UpLoadImg> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/upload/{type}"), HttpMethod.POST, requestEntity, UpLoadImg.class, urlVariables);
      
      return (UpLoadImg)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs an empty form body to /api/sd/address/{addressId} using the setHeader credential.
   * deleteAddress(Integer) instead sends an HTTP DELETE to the same path pattern using the bearer
   * credential.
   */
  public Result<String> deleteAddress(String addressId)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    // No entries are added, so the request carries no form fields.
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("addressId", addressId);
    try
    {
      ResponseEntity<Result<String>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address/{addressId}"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<String>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs the AddressModift object, serialized by Gson as JSON, to the address's own path.
   * modifyAddress targets the same path with an AddAddress body and the bearer credential.
   */
  public Result<AddressContent> submitAddress(String addressId, AddressModift modift)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<AddressModift> requestEntity = new HttpEntity(modift, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("addressId", addressId);
    try
    {
      ResponseEntity<Result<AddressContent>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address/{addressId}"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<AddressContent>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs an inq record form as JSON to /api/sd/inq-record and returns the SdInqRecord from the
   * reply, wrapped in Result.
   */
  public Result<SdInqRecord> getIssueInquiry(SdInqRecordPostForm issueInquiry)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<SdInqRecordPostForm> requestEntity = new HttpEntity(issueInquiry, httpHeaders);
    try
    {
      ResponseEntity<Result<SdInqRecord>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<SdInqRecord>>()
      {
        
        
      });
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs the ReleaseOffer as JSON to /api/sd/qu-record using the setHeader credential.
   * myQuRecord() POSTs an empty form to the same path.
   */
  public Result<ReleaseOfferContent> releaseProductPrice(ReleaseOffer offer)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<ReleaseOffer> requestEntity = new HttpEntity(offer, httpHeaders);
    try
    {
      ResponseEntity<Result<ReleaseOfferContent>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/qu-record"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<ReleaseOfferContent>>()
      {
        
        
      });
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs the AuthenticationInformation as JSON to /api/sd/auth using the bearer credential.
   */
  public AuthenticationResult uploadAuthenticationData(AuthenticationInformation qualificationInformation)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<AuthenticationInformation> requestEntity = new HttpEntity(qualificationInformation, httpHeaders);
    try
    {
      ResponseEntity<AuthenticationResult> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/auth"), HttpMethod.POST, requestEntity, AuthenticationResult.class, new Object[0]);
      
      return (AuthenticationResult)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends the same kind of body to /api/sd/auth/{uid}, but reads the Authorization value from
   * setHeader instead of the bearer credential.
   */
  public AuthenticationResult uploadAuthenticationData(String uid, AuthenticationInformation qualificationInformation)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<AuthenticationInformation> requestEntity = new HttpEntity(qualificationInformation, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("uid", uid);
    try
    {
      ResponseEntity<AuthenticationResult> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/auth/{uid}"), HttpMethod.POST, requestEntity, AuthenticationResult.class, urlVariables);
      
      return (AuthenticationResult)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Creates an address by POSTing AddAddress as JSON to /api/sd/address with no path variable.
   */
  public Result<AddressContent> addAddress(AddAddress addAddress)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<AddAddress> requestEntity = new HttpEntity(addAddress, httpHeaders);
    try
    {
      ResponseEntity<Result<AddressContent>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<AddressContent>>()
      {
        
        
      });
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends the AddAddress fields to an existing address id. The parameter order is body first, then
   * id, which is the reverse of submitAddress.
   */
  public Result<AddressContent> modifyAddress(AddAddress addAddress, String addressId)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<AddAddress> requestEntity = new HttpEntity(addAddress, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("addressId", addressId);
    try
    {
      ResponseEntity<Result<AddressContent>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address/{addressId}"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<AddressContent>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Gson writes the list as a JSON array body, so ids "3" and "5" are sent as ["3","5"] to
   * /api/sd/favorite.
   */
  public Result concernProduct(ArrayList<String> ids)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<ArrayList<String>> requestEntity = new HttpEntity(ids, httpHeaders);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/favorite"), HttpMethod.POST, requestEntity, Result.class, new Object[0]);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * The product id travels in the path and the body is an empty form. The response is a raw
   * Result.
   */
  public Result followThisProduct(String pid)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("pid", pid);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/follow/product/{pid}"), HttpMethod.POST, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Same shape as followThisProduct, aimed at /api/sd/follow/shop/{ids}. ids is one String placed
   * whole into a single path segment.
   */
  public Result collectionShop(String ids)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("ids", ids);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/follow/shop/{ids}"), HttpMethod.POST, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs an empty form to /api/sd/address/default/{id}. The Integer id becomes its decimal text
   * in the path, so 12 gives ".../default/12".
   */
  public Result setDefaultAddress(Integer id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address/default/{id}"), HttpMethod.POST, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Takes no page and POSTs an empty form body to /api/sd/qu-record, whereas myQuRecord(int) GETs
   * a sorted page from the same path.
   */
  public Result<Page<SdQuRecord>> myQuRecord()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    try
    {
      ResponseEntity<Result<Page<SdQuRecord>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/qu-record"), HttpMethod.POST, requestEntity, new ParameterizedTypeReference<Result<Page<SdQuRecord>>>()
      {
        
        
        
      });
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Gson serializes the map as a JSON object, so a single entry k to v is sent as {"k":"v"}. The
   * path is /feedback directly under the root, outside /api.
   */
  public Result feedback(HashMap<String, String> data)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<HashMap<String, String>> requestEntity = new HttpEntity(data, httpHeaders);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/feedback"), HttpMethod.POST, requestEntity, Result.class, new Object[0]);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs the comment form as JSON to /api/sd/comments. The overload of the same name that takes a
   * String page instead GETs /api/sd/comments/my-post.
   */
  public Result submitComments(SdCommentFrom from)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<SdCommentFrom> requestEntity = new HttpEntity(from, httpHeaders);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/comments"), HttpMethod.POST, requestEntity, Result.class, new Object[0]);
      return (Result)responseEntity.getBody();
    }
    
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs the QuickQuotation as JSON to /api/sd/inq-record/{id}/quick-repay using the setHeader
   * credential.
   */
  public Result quickQuotation(QuickQuotation quickQuotation, String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    String str = (String)this.availableHeaders.get("Authorization");
    httpHeaders.set("Authorization", str);
    HttpEntity<QuickQuotation> requestEntity = new HttpEntity(quickQuotation, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record/{id}/quick-repay"), HttpMethod.POST, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends the report form as JSON to /api/sd/report/product and returns a raw Result.
   */
  public Result submitInformation(ReportProductForm reportProductForm)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<ReportProductForm> requestEntity = new HttpEntity(reportProductForm, httpHeaders);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/report/product"), HttpMethod.POST, requestEntity, Result.class, new Object[0]);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * POSTs an empty form to /api/sd/comments/my-post, the same path that submitComments(String)
   * reads with a GET and a page value.
   */
  public CommentHistoryResult myReleaseComments()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    try
    {
      ResponseEntity<CommentHistoryResult> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/comments/my-post"), HttpMethod.POST, requestEntity, CommentHistoryResult.class, new Object[0]);
      
      return (CommentHistoryResult)responseEntity.getBody();
    }
    
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Same empty-form POST as myReleaseComments, aimed at /api/sd/comments/me and decoded as
   * CommentHistoryResult.
   */
  public CommentHistoryResult myComments()
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    try
    {
      ResponseEntity<CommentHistoryResult> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/comments/me"), HttpMethod.POST, requestEntity, CommentHistoryResult.class, new Object[0]);
      
      return (CommentHistoryResult)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * PUTs an empty form to /api/sd/favorite/{ids} and expects the favorites list back, decoded as
   * Result<ArrayList<SdCollection>>.
   */
  public Result<ArrayList<SdCollection>> putConcernProduct(String ids)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap();
    HttpEntity<LinkedMultiValueMap<String, Object>> requestEntity = new HttpEntity(parameters, httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("ids", ids);
    try
    {
      ResponseEntity<Result<ArrayList<SdCollection>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/favorite/{ids}"), HttpMethod.PUT, requestEntity, new ParameterizedTypeReference<Result<ArrayList<SdCollection>>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends a DELETE for one qu-record id and decodes the reply as Result<SdInqRecord>.
   */
  public Result<SdInqRecord> deleteProductQuotation(String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    // This entity carries only the headers, so the DELETE is sent without a body.
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result<SdInqRecord>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/qu-record/{id}"), HttpMethod.DELETE, requestEntity, new ParameterizedTypeReference<Result<SdInqRecord>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends a DELETE to the same path that putConcernProduct PUTs to, with the same ids path value
   * and the same response type.
   */
  public Result<ArrayList<SdCollection>> cancelConcernProduct(String ids)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("ids", ids);
    try
    {
      ResponseEntity<Result<ArrayList<SdCollection>>> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/favorite/{ids}"), HttpMethod.DELETE, requestEntity, new ParameterizedTypeReference<Result<ArrayList<SdCollection>>>()
      {
        
        
      }, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends a DELETE to /api/sd/address/{id} with an Integer id and the bearer credential. The
   * String overload POSTs to the same path pattern instead.
   */
  public Result deleteAddress(Integer id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/address/{id}"), HttpMethod.DELETE, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Targets the /publish sub-path of a record with DELETE, whereas deleetInqRecord deletes
   * /api/sd/inq-record/{id} itself.
   */
  public Result revokeInqRecord(String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record/{id}/publish"), HttpMethod.DELETE, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
  
  /**
   * Sends a DELETE to /api/sd/inq-record/{id}. It returns the raw Result body, or null after a
   * failure that was passed to the handler.
   */
  public Result deleetInqRecord(String id)
  {
    HttpHeaders httpHeaders = new HttpHeaders();
    httpHeaders.setAuthorization(this.authentication);
    HttpEntity<Object> requestEntity = new HttpEntity(httpHeaders);
    HashMap<String, Object> urlVariables = new HashMap();
    urlVariables.put("id", id);
    try
    {
      ResponseEntity<Result> responseEntity = this.restTemplate.exchange(this.rootUrl.concat("/api/sd/inq-record/{id}"), HttpMethod.DELETE, requestEntity, Result.class, urlVariables);
      
      return (Result)responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler != null) {
        this.restErrorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }
}
