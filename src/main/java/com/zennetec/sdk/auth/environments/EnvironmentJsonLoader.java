/*
 * Turns JSON, from a string or from a root-level asset file, into a list of EnvironmentModel.
 * loadFromAssets checks that the file name is among the asset root's names before reading it, then
 * hands the text to parseEnvironments. parseEnvironments accepts either a JSON array of
 * environments or a single environment object. A missing asset, an IOException or a JSON syntax
 * error is logged and gives an empty list instead of an exception.
 */
package com.zennetec.sdk.auth.environments;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.Logger2;
import app.upload2.JsonUtils;

public class EnvironmentJsonLoader {

    private static Gson gson;

    public static List<EnvironmentModel> loadFromAssets(Context context, String filename) {
        try {
            List<EnvironmentModel> environments;
            // list("") gives only the names at the asset root, so a filename with a folder path
            // such as "env/a.json" is never found and the empty list is returned.
            String assetNames[] = context.getAssets().list("");
            if(!TextUtils.isEmpty(filename) && assetNames != null) {
                if(Arrays.asList(assetNames).contains(filename)) {
                    String json = JsonUtils.readAssetText(context, filename);
                    environments = parseEnvironments(json);
                    return environments;
                }
                else {
                    Logger2.log("file " + filename + "not found in assets");
                }
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }

        // Reached when the filename is empty, the listing is null, the file is not listed, or
        // reading throws.
        List<EnvironmentModel> environments = new ArrayList<>();
        return environments;
    }

    public static List<EnvironmentModel> parseEnvironments(String json) {
        List<EnvironmentModel> environments = new ArrayList<>();
        if (gson == null){
            gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).disableHtmlEscaping().create();
        }
        try {
            JsonElement jsonElement = JsonParser.parseString(json);
            // An array yields all its elements. An object yields a one-element list. Any other
            // JSON value, such as a number, leaves the list empty.
            if( jsonElement.isJsonArray() ) {
                Type listType = new TypeToken<ArrayList<EnvironmentModel>>(){}.getType();
                // The TypeToken carries the generic element type so Gson builds EnvironmentModel
                // instances instead of maps.
                environments = gson.fromJson(json, listType);
            }
            else if(jsonElement.isJsonObject()) {
                EnvironmentModel singleEnv = gson.fromJson(json, EnvironmentModel.class);
                environments.add(singleEnv);
            }
        } catch (JsonSyntaxException e) {
            // On a syntax error the list stays as it was before the failing call, which is the
            // empty list created above.
            Logger2.logError(e, "Error parsing environment json");
        }
            return environments;
    }
}
