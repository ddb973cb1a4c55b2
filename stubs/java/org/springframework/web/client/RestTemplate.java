/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): the HTTP client behind the
 * REST clients that AndroidAnnotations generates. exchange() expands the URL template, writes the
 * request body with the first message converter that takes it, passes the request through the
 * interceptors and sends it with the request factory (by default through HttpURLConnection, so the
 * JVM's proxy settings apply). The error handler turns 4xx / 5xx answers into
 * HttpClientErrorException / HttpServerErrorException; otherwise the answer body is read into the
 * requested type (a class, or the generic type of a ParameterizedTypeReference) with the first
 * converter that takes its content type. Failures to send or read raise RestClientException. */
package org.springframework.web.client;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RestTemplate {

    private static final Pattern URI_VARIABLE = Pattern.compile("\\{([^/]+?)\\}");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final List<HttpMessageConverter<?>> messageConverters = new ArrayList<HttpMessageConverter<?>>();
    private final List<ClientHttpRequestInterceptor> interceptors = new ArrayList<ClientHttpRequestInterceptor>();
    private ClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
    private ResponseErrorHandler errorHandler = new DefaultResponseErrorHandler();

    public RestTemplate() {
        messageConverters.add(new StringHttpMessageConverter());
        messageConverters.add(new FormHttpMessageConverter());
        messageConverters.add(new GsonHttpMessageConverter());
    }

    /** The converters, in the order they are tried; the list may be changed. */
    public List<HttpMessageConverter<?>> getMessageConverters() {
        return messageConverters;
    }

    public List<ClientHttpRequestInterceptor> getInterceptors() {
        return interceptors;
    }

    /** Interceptors run around every request, in this order. */
    public void setInterceptors(List<ClientHttpRequestInterceptor> interceptors) {
        this.interceptors.clear();
        if (interceptors != null) {
            this.interceptors.addAll(interceptors);
        }
    }

    public void setRequestFactory(ClientHttpRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    public void setErrorHandler(ResponseErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity,
                                          Class<T> responseType, Object... uriVariables) {
        return doExchange(expand(url, positional(url, uriVariables)), method, requestEntity, responseType);
    }

    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity,
                                          Class<T> responseType, Map<String, ?> uriVariables) {
        return doExchange(expand(url, uriVariables), method, requestEntity, responseType);
    }

    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity,
                                          ParameterizedTypeReference<T> responseType, Object... uriVariables) {
        return doExchange(expand(url, positional(url, uriVariables)), method, requestEntity, responseType.getType());
    }

    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity,
                                          ParameterizedTypeReference<T> responseType, Map<String, ?> uriVariables) {
        return doExchange(expand(url, uriVariables), method, requestEntity, responseType.getType());
    }

    // URL templates

    /** Names the positional values after the template's variables, in the order they first appear. */
    private static Map<String, Object> positional(String template, Object[] values) {
        Map<String, Object> named = new HashMap<String, Object>();
        Matcher m = URI_VARIABLE.matcher(template);
        int i = 0;
        while (m.find()) {
            String name = variableName(m.group(1));
            if (named.containsKey(name)) {
                continue;
            }
            if (values == null || i >= values.length) {
                throw new IllegalArgumentException("Not enough variable values available to expand '" + name + "'");
            }
            named.put(name, values[i++]);
        }
        return named;
    }

    /** Puts the values in place of {name}; characters not allowed in a URL are percent-encoded. */
    private static String expand(String template, Map<String, ?> values) {
        StringBuilder url = new StringBuilder();
        Matcher m = URI_VARIABLE.matcher(template);
        int last = 0;
        while (m.find()) {
            url.append(encodeIllegal(template.substring(last, m.start()), true));
            String name = variableName(m.group(1));
            if (values == null || !values.containsKey(name)) {
                throw new IllegalArgumentException("Map has no value for '" + name + "'");
            }
            Object value = values.get(name);
            url.append(encodeIllegal(value == null ? "" : value.toString(), false));
            last = m.end();
        }
        url.append(encodeIllegal(template.substring(last), true));
        return url.toString();
    }

    private static String variableName(String group) {
        int colon = group.indexOf(':');
        return (colon >= 0 ? group.substring(0, colon) : group).trim();
    }

    /** Percent-encodes (as UTF-8) what a URL may not hold; in values also '%' and '#'. */
    private static String encodeIllegal(String text, boolean literal) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(UTF_8)) {
            int c = b & 0xff;
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-._~:/?[]@!$&'()*+,;=".indexOf(c) >= 0
                    || (literal && (c == '%' || c == '#'));
            if (allowed) {
                out.append((char) c);
            } else {
                out.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return out.toString();
    }

    // The request

    @SuppressWarnings("unchecked")
    private <T> ResponseEntity<T> doExchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Type responseType) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Could not create URI object: " + e.getMessage(), e);
        }
        HttpHeaders headers = new HttpHeaders();
        Object body = null;
        if (requestEntity != null) {
            for (String name : requestEntity.getHeaders().keySet()) {
                for (String value : requestEntity.getHeaders().get(name)) {
                    headers.add(name, value);
                }
            }
            body = requestEntity.getBody();
        }
        boolean wantsBody = responseType != Void.class && responseType != void.class;
        if (wantsBody && !headers.containsKey(HttpHeaders.ACCEPT)) {
            String accept = acceptFor(responseType);
            if (accept != null) {
                headers.set(HttpHeaders.ACCEPT, accept);
            }
        }
        byte[] bodyBytes = body != null ? writeBody(body, headers) : new byte[0];

        ClientHttpResponse response = null;
        try {
            response = new Execution(interceptors).execute(new Request(method, uri, headers), bodyBytes);
            if (errorHandler.hasError(response)) {
                errorHandler.handleError(response);
            }
            int status = response.getRawStatusCode();
            HttpHeaders responseHeaders = response.getHeaders();
            T result = null;
            if (wantsBody && status != 204 && status != 304) {
                byte[] responseBody = readAll(response.getBody());
                if (responseBody.length > 0) {
                    result = (T) readBody(responseType, responseHeaders, responseBody);
                }
            }
            return new ResponseEntity<T>(result, responseHeaders, status);
        } catch (IOException e) {
            throw new RestClientException("I/O error on " + method + " request for \"" + url + "\": " + e.getMessage(), e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** The request as the interceptors see it. */
    private static final class Request implements HttpRequest {
        private final HttpMethod method;
        private final URI uri;
        private final HttpHeaders headers;

        Request(HttpMethod method, URI uri, HttpHeaders headers) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
        }

        @Override
        public HttpMethod getMethod() {
            return method;
        }

        @Override
        public URI getURI() {
            return uri;
        }

        @Override
        public HttpHeaders getHeaders() {
            return headers;
        }
    }

    /** Passes the request through the interceptors in order, then sends it with the request factory. */
    private final class Execution implements ClientHttpRequestExecution {
        private final Iterator<ClientHttpRequestInterceptor> next;

        Execution(List<ClientHttpRequestInterceptor> interceptors) {
            this.next = new ArrayList<ClientHttpRequestInterceptor>(interceptors).iterator();
        }

        @Override
        public ClientHttpResponse execute(HttpRequest request, byte[] body) throws IOException {
            if (next.hasNext()) {
                return next.next().intercept(request, body, this);
            }
            ClientHttpRequest delegate = requestFactory.createRequest(request.getURI(), request.getMethod());
            for (String name : request.getHeaders().keySet()) {
                for (String value : request.getHeaders().get(name)) {
                    delegate.getHeaders().add(name, value);
                }
            }
            if (body != null && body.length > 0) {
                delegate.getBody().write(body);
            }
            return delegate.execute();
        }
    }

    private String acceptFor(Type responseType) {
        Set<String> types = new LinkedHashSet<String>();
        for (HttpMessageConverter<?> converter : messageConverters) {
            if (converter.canRead(responseType, null)) {
                types.addAll(converter.getSupportedMediaTypes());
            }
        }
        if (types.isEmpty()) {
            return null;
        }
        StringBuilder accept = new StringBuilder();
        for (String type : types) {
            if (accept.length() > 0) {
                accept.append(", ");
            }
            accept.append(type);
        }
        return accept.toString();
    }

    private byte[] writeBody(Object body, HttpHeaders headers) {
        String contentType = headers.getContentType();
        for (HttpMessageConverter<?> converter : messageConverters) {
            if (converter.canWrite(body.getClass(), contentType)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    converter.write(body, headers, out);
                } catch (IOException e) {
                    throw new RestClientException("Could not write request: " + e.getMessage(), e);
                }
                return out.toByteArray();
            }
        }
        throw new RestClientException("Could not write request: no suitable HttpMessageConverter found for request type ["
                + body.getClass().getName() + "] and content type [" + contentType + "]");
    }

    private Object readBody(Type responseType, HttpHeaders responseHeaders, byte[] responseBody) {
        String contentType = responseHeaders.getContentType();
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        for (HttpMessageConverter<?> converter : messageConverters) {
            if (converter.canRead(responseType, contentType)) {
                try {
                    return converter.read(responseType, responseHeaders, new ByteArrayInputStream(responseBody));
                } catch (IOException e) {
                    throw new RestClientException("Error while extracting response for type [" + responseType
                            + "] and content type [" + contentType + "]: " + e.getMessage(), e);
                }
            }
        }
        throw new RestClientException("Could not extract response: no suitable HttpMessageConverter found for response type ["
                + responseType + "] and content type [" + contentType + "]");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
