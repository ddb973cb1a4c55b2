/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): captures the generic type
 * of an anonymous subclass, e.g. new ParameterizedTypeReference<Result<Shop>>() {}, so that the
 * REST stand-in can parse an answer into that full type. */
package org.springframework.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ParameterizedTypeReference<T> {

    private final Type type;

    protected ParameterizedTypeReference() {
        Class<?> cls = getClass();
        // Walk up to the direct subclass of ParameterizedTypeReference.
        while (cls.getSuperclass() != ParameterizedTypeReference.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Type argument of ParameterizedTypeReference is missing");
        }
        this.type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ParameterizedTypeReference<" + type + ">";
    }
}
