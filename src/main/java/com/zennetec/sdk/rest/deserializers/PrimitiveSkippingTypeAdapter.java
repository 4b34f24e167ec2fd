/*
 * Decorates a Gson type adapter. JSON objects are read through the wrapped adapter, while any
 * other token is logged, skipped and returned as null. Writing passes through unchanged.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import logging.Logger;

public class PrimitiveSkippingTypeAdapter<T> extends TypeAdapter<T> {

    private TypeAdapter<T> delegate;

    PrimitiveSkippingTypeAdapter(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // skipValue consumes the whole offending value, including a nested array. This leaves the
        // reader positioned at the next member, so the surrounding object still parses.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            Logger.e("Skipping deserialization of non-object type: %s", in.peek().toString());
            in.skipValue();
            return null;
        }

        return delegate.read(in);
    }
}
