/*
 * Provides license helpers: a per-device identifier, its storage under the app's external files
 * directory, and GET and POST requests whose body and status come back as a LicenseHttpResult.
 * loadDeviceIdHolder checks two files in a uuid folder. A plain-id file is taken as is. A JSON
 * file is checked against an id rebuilt from getDeviceUuid and is deleted if they no longer match.
 * When no id remains, a new one is made by splicing parts of a random UUID into the device UUID.
 * It is then written to one of the two files.
 */
package com.talreren.license;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

 class LicenseUtil {
    /**
     * Prefers a name-based UUID from Build.SERIAL and falls back to ANDROID_ID; returns null when
     * neither gives a usable value.
     */
    static String getDeviceUuid(Context context){
        UUID deviceUuid = null;
        try {
            if (Build.SERIAL != null && !Build.SERIAL.equalsIgnoreCase(Build.UNKNOWN)) {
                deviceUuid = UUID.nameUUIDFromBytes(Build.SERIAL.getBytes("utf8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (deviceUuid == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // One fixed ANDROID_ID value is skipped, which leaves the result null.
            if (!"9774d56d682e549c".equals(androidId)) {
                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes());
            }
        }
        return (deviceUuid == null) ? null : deviceUuid.toString();
    }

    static void writeFile(File file, String data) {
        Writer writer = null;
        try {
            writer = new FileWriter(file);
            writer.flush();
            writer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static DeviceIdHolder loadDeviceIdHolder(Context context) throws IOException, JSONException {
        DeviceIdHolder res = new DeviceIdHolder();
        // Both id files live in the uuid folder under the external files directory, which is
        // created here on first use.
        String sFilePath = context.getExternalFilesDir("").getPath() + "/uuid/";
        String requestFilePath = context.getExternalFilesDir("").getPath();
        File requestFilePathFile = new File(requestFilePath, "uuid");
        if (!requestFilePathFile.exists()) {
            requestFilePathFile.mkdirs();
        }
        // Base64.DEFAULT ends its output with a line break, so line breaks are stripped to get a
        // plain file name.
        String idFileName = Base64.encodeToString("sd".getBytes(), Base64.DEFAULT).replace("\r", "");
        idFileName = idFileName.replace("\n", "");
        String idfilepath = sFilePath + idFileName;
        File idFile = new File(idfilepath);
        String idFileName2 = Base64.encodeToString("gd".getBytes(), Base64.DEFAULT).replace("\r", "");
        idFileName2 = idFileName2.replace("\n", "");
        String idfilepath2 = sFilePath + idFileName2;
        File idFile2 = new File(idfilepath2);
        String sId = null;
        // The first file holds the id as plain text and is read whole; if reading throws, the id
        // stays null and a new one is made below.
        if (idFile.exists()) {
            String idEncode = null;
            try {
                FileInputStream fin = new FileInputStream(idFile);
                byte[] buffer = new byte[fin.available()];
                fin.read(buffer);
                fin.close();
                idEncode = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            sId = idEncode;
            res.deviceId = sId;
        } else {
            if (idFile2.exists()) {
                String json = null;
                try {
                    FileInputStream fin = new FileInputStream(idFile2);
                    byte[] buffer = new byte[fin.available()];
                    fin.read(buffer);
                    fin.close();
                    json = new String(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The second file holds JSON with sId, the random UUID used, and dId, the stored
                // id.
                JSONObject jsonObject = new JSONObject(json);
                String rs = getDeviceUuid(context);
                String sid = jsonObject.getString("sId");
                String id = jsonObject.getString("dId");
                res.deviceId = id;
                if (sid != null) {
                    byte[] id2 = rs.getBytes();
                    byte[] sid2 = sid.getBytes();
                    // Copies characters 9..12 and 24..35 of sId over the device UUID; in the
                    // 36-character UUID form these are the second group and the final 12-character
                    // group.
                    System.arraycopy(sid2, 9, id2, 9, 4);
                    System.arraycopy(sid2, 24, id2, 24, 12);
                    rs = new String(id2);
                }
                // A mismatch means the rebuilt id no longer equals the stored one, so the file is
                // deleted and the null id triggers a fresh one below.
                if (!id.equals(rs)) {
                    idFile2.delete();
                    res.deviceId = null;
                }
            }
        }

        if (res.deviceId == null) {
            String rs = getDeviceUuid(context);
            String sid = UUID.randomUUID().toString();
            if (sid != null) {
                byte[] id = rs.getBytes();
                byte[] sid2 = sid.getBytes();
                // Uses the same splice as the check above, so a later load with the same device
                // UUID and stored sId rebuilds this exact id.
                System.arraycopy(sid2, 9, id, 9, 4);
                System.arraycopy(sid2, 24, id, 24, 12);
                rs = new String(id);
            }

            res.deviceId = rs;
            // The plain-id file is written only when the spliced id equals the random UUID;
            // otherwise the JSON file records both values so the next load can rebuild and
            // compare.
            if (sid.equals(rs)) {
                idFile.createNewFile();
                writeFile(idFile, res.deviceId);
            } else {
                idFile2.createNewFile();
                String json = "{\"sId\":\"" + sid + "\",\"dId\":\"" + res.deviceId + "\"}";
                writeFile(idFile2, json);
            }
        }
        return res;
    }

     public static LicenseHttpResult getDLSAuthSend(String url) {
        String result = "";
        JSONObject errorObject = new JSONObject();
        // 返回给调用方的状态码，结果为空时保持 404
        int resultCode = HttpURLConnection.HTTP_NOT_FOUND;
        // 用于处理异常时引用
        int responseCode =  HttpURLConnection.HTTP_NOT_FOUND;
        try {
            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestMethod("GET");
            // Only the connect timeout is set; reading the reply uses the connection's default
            // timeout.
            conn.setConnectTimeout(15 * 1000);
            conn.connect();

            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = rd.readLine()) != null) {
                    result += line;
                }
            } else {
                // Non-200 replies are read from the error stream, which may be null, leaving the
                // body empty.
                InputStream errorStream = conn.getErrorStream();
                if (errorStream != null) {
                    BufferedReader rd = new BufferedReader(new InputStreamReader(errorStream));
                    String line;
                    while ((line = rd.readLine()) != null) {
                        result += line;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            
            try {
                // The exception's message and an errorCode of 200 go into the fallback JSON used
                // when no body was read.
                errorObject.put("errorCode", 200);
                errorObject.put("message", e.getMessage());
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // An empty body, from an exception or an empty reply, is replaced by the error JSON (just
        // {} when nothing was put) and the code stays 404; otherwise the real response code is
        // returned.
        if (result.isEmpty()) {
            result = errorObject.toString();
        } else {
            resultCode = responseCode;
        }

        return new LicenseHttpResult(result, resultCode);
    }

    public static LicenseHttpResult DLSUploadSend(String url, String data) {
        // Response lines are appended to this initial literal, so a returned body begins with it
        // unless the catch below clears it.
        String result = "jasdja200";
        // 用于处理异常时引用
        int responseCode = HttpURLConnection.HTTP_NOT_FOUND;
        try {
            byte[] writebytes = data.getBytes();

            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            // The Content-Length header is the byte length of data in the default charset, which
            // matches the bytes written below.
            conn.setRequestProperty("Content-Length", String.valueOf(writebytes.length));
            conn.setRequestProperty("action", "NETWORK_POST_JSON");

            OutputStream outStream = conn.getOutputStream();
            outStream.write(writebytes);
            outStream.flush();
            outStream.close();

            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = rd.readLine()) != null) {
                    result += line;
                }
            } else {
                InputStream errorStream = conn.getErrorStream();
                if(errorStream != null){
                    BufferedReader rd = new BufferedReader(new InputStreamReader(errorStream));
                    String line;
                    while ((line = rd.readLine()) != null) {
                        result += line;
                    }
                }
            }
        } catch (Exception e) {
            // responseCode is still 404 either when the failure came before a status was read or
            // when the server answered 404; in both cases the body is emptied.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                result = "";
            }
            e.printStackTrace();
        }

        return new LicenseHttpResult(result, responseCode);
    }
}
