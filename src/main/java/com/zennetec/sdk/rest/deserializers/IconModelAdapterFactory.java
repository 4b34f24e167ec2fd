/*
 * Gson factory that applies only to IconModel. For that type it wraps Gson's normal adapter in
 * PrimitiveSkippingTypeAdapter, so non-object icon values are skipped.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.rest.models.general.IconModel;

public class IconModelAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != IconModel.class) {
            return null;
        }

        // getDelegateAdapter skips this factory, so the wrapped adapter never wraps itself again.
        TypeAdapter<T> adapter = gson.getDelegateAdapter(this, type);
        return new PrimitiveSkippingTypeAdapter<>(adapter);
    }
}
