/*
 * Serializes objects to JSON and reads them back, from strings, files or streams, through one
 * shared Gson instance. The file variants only open a stream and pass it to the stream variants.
 * Those wrap the stream in a UTF-8 reader or writer and close that wrapper, and with it the
 * stream, when they finish.
 */
package com.aliyun.common.jasonparse;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class JSONSupportImpl extends JSONSupport {
    /**
     * One Gson per instance serves every call, and the class keeps no other state.
     */
    private final Gson mGson = new Gson();

    @Override
    public <T> T readValue(File src, Class<? extends T> cls) throws Exception {
        return readValue(new FileInputStream(src), cls);
    }

    @Override
    public <T> String writeValue(T obj) throws Exception {
        return mGson.toJson(obj);
    }

    @Override
    public <T> T readValue(InputStream in, Class<? extends T> cls) throws Exception {
        JsonReader reader = null;
        try {
            reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            // Lenient mode lets the reader accept JSON that strict parsing rejects, such as
            // unquoted names or single-quoted strings.
            reader.setLenient(true);
            T result = mGson.fromJson(reader, cls);
            return result;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //ignore it
                }
            }
        }
    }

    @Override
    public <T> void writeValue(File dest, T obj) throws Exception {
        writeValue(new FileOutputStream(dest), obj);
    }

    @Override
    public <T> T readValue(String content, Class<? extends T> cls) throws Exception {
        return mGson.fromJson(content, cls);
    }

    @Override
    public <T> void writeValue(OutputStream out, T obj) throws Exception {
        JsonWriter writer = null;
        try {
            writer = new JsonWriter(new OutputStreamWriter(out, "UTF-8"));
            // Flush and close errors below are swallowed, so if toJson throws, its exception is
            // the one the caller sees.
            mGson.toJson(obj, obj.getClass(), writer);
        } finally {
            if (null != writer) {
                try {
                    writer.flush();
                } catch (IOException ignore) {
                }
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    @Override
    public <T> T readListValue(String content, Type type) throws Exception {
        return mGson.fromJson(content, type);
    }
}
