/*
 * Reads recognition models and parser resources from app assets and hands their bytes or text to
 * native code. Character models are grouped by base name, and a model is sent only when all three
 * of its files can be read. Parser resources are each paired with a map file named by native code,
 * and each map file is cached by name so it is read only once.
 */
package com.talreren.cvr.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.talreren.core.log.DmLog;
import assetutil.AssetResourceReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ModelLoader {
    public static void loadAllDlrModels(Context context) {
        DmLog.i("ModelUtil","loadAllDlrModels: Func start.");
        AssetManager assetManager = context.getAssets();
        String[] assetFiles;
        try {
            // Lists the entries in the asset folder; if listing fails, it logs the error and
            // returns without loading anything.
            assetFiles = assetManager.list("CharacterModel");
        } catch (IOException e) {
            DmLog.e("ModelUtil","loadAllDlrModels: Func end. Error:" + e.getMessage());
            e.printStackTrace();
            return;
        }

        assert assetFiles != null;

        for (String fileName : assetFiles) {
            if (fileName.endsWith(".caffemodel")) {
                // The name before the extension is the model's base name, so "abc.caffemodel"
                // gives "abc". The .prototxt and .txt files with that base name are then read
                // alongside it.
                String modelName = fileName.split(".caffemodel")[0];

                byte[] prototxtFileData = AssetResourceReader.readBytes(context, String.format("%s/%s.prototxt", "CharacterModel", modelName));
                byte[] TxtFileData = AssetResourceReader.readBytes(context, String.format("%s/%s.txt", "CharacterModel", modelName));
                byte[] caffemodelData = AssetResourceReader.readBytes(context, String.format("%s/%s.caffemodel", "CharacterModel", modelName));
                // Logs only the array references, so a null entry shows which file could not be
                // read.
                DmLog.i("ModelUtil","loadAllDlrModels: modelName = " + modelName + ". " + prototxtFileData + " " + TxtFileData + " " + caffemodelData + " ");
                // If any of the three files is missing, that model is skipped without an error and
                // the loop goes on.
                if (prototxtFileData != null && TxtFileData != null && caffemodelData != null) {
                    DmLog.i("ModelUtil","loadAllDlrModels: before native. modelName = " + modelName);
                    NativeModelUtil.nativeAppendCaffeModelBuffer(modelName, prototxtFileData, prototxtFileData.length,
                            TxtFileData, TxtFileData.length,
                            caffemodelData, caffemodelData.length);
                    DmLog.i("ModelUtil","loadAllDlrModels: after native. modelName = " + modelName);
                }
            }
        }
        DmLog.i("ModelUtil","loadAllDlrModels: Func end.");
    }

    public static void loadAllDcpModels(Context context) {
        DmLog.i("ModelUtil","loadAllDcpModels: Func start.");
        String[] assetFileList;
        try {
            assetFileList = context.getAssets().list("ParserResources");
        } catch (IOException e) {
            DmLog.e("ModelUtil","loadAllDcpModels: Func end. Error: " + e.getMessage());
            e.printStackTrace();
            return;
        }

        assert assetFileList != null;

        // Map files shared by several resources are read once; null marks an empty one
        Map<String, String> tempMap = new HashMap<String, String>();
        for (String entity : assetFileList) {
            if (entity.endsWith(".dcpres")) {
                String resBuffer = AssetResourceReader.readString(context, String.format("%s/%s", "ParserResources", entity));
                String mapBuffer;
                String mapFileName;
                // Native code reads the resource text and returns the name of the map file it
                // needs.
                mapFileName = NativeModelUtil.nativeGetMapNameBySpecification(resBuffer, resBuffer.length());
                DmLog.i("ModelUtil","loadAllDcpModels. ResFileName: " + entity + "   mapFileName: " + mapFileName);
                // A resource whose map name is null or empty is not loaded.
                if(null != mapFileName && !(mapFileName.isEmpty())){
                    if (!tempMap.containsKey(mapFileName)) {
                        mapBuffer = AssetResourceReader.readString(context, String.format("%s/%s", "ParserResources", mapFileName));
                        // An empty map is stored as null, so later resources that name the same
                        // map are skipped without reading it again.
                        if(mapBuffer.isEmpty()){
                            mapBuffer = null;
                        }
                        tempMap.put(mapFileName, mapBuffer);
                    }
                    mapBuffer = tempMap.get(mapFileName);
                    if(mapBuffer != null){
                        DmLog.i("ModelUtil","loadAllDcpModels. Before native. ResFileName: " + entity + "   mapFileName: " + mapFileName);
                        // Lengths are String.length() values, that is, counts of UTF-16 chars.
                        NativeModelUtil.nativeAppendResourceBuffer(entity, resBuffer, resBuffer.length(), mapBuffer, mapBuffer.length());
                        DmLog.i("ModelUtil","loadAllDcpModels. After native. ResFileName: " + entity + "   mapFileName: " + mapFileName);
                    }
                }
            }
        }
        DmLog.i("ModelUtil","loadAllDcpModels: Func end.");
    }
}
