/*
 * Parses a JSON string or byte array with Gson and keeps the top-level value: an object goes to
 * jsonObject, an array goes to jsonArray, and the matching enum constant is recorded as the type.
 * After a successful parse, at most one of the two getters returns non-null. Parse errors are
 * printed and swallowed, leaving both values and the type null, so callers must check getType or
 * the getters for null.
 */
package com.sytario.android.eduwizardsncert.utils;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A utility class relieving the process of building parses to process data immensely.
 */
public class JsonUtils {
    /**
     * Tags which of the two fields a constructor filled.
     */
    public enum JSON_OBJ_OR_ARRY {
        Json_Obj_gson(1),
        Json_Arr_gson(1);

        private final int msgCode;

        JSON_OBJ_OR_ARRY(int msgCode) {
            this.msgCode = msgCode;
        }

        public int getObjectType() {
            return msgCode;
        }
    }

    /**
     * Raw response text; it is kept but no getter exposes it.
     */
    private String mStringResponse;
    private JsonObject jsonObject;
    private JsonArray jsonArray;
    private JSON_OBJ_OR_ARRY jsonElementType;

    public JSON_OBJ_OR_ARRY getType() {
        return jsonElementType;
    }

    /**
     * Changes only the recorded tag; the parsed object and array stay as they were.
     */
    public void setType(JSON_OBJ_OR_ARRY eType) {
        this.jsonElementType = eType;
    }

    public JsonArray getJsonArray() {
        return jsonArray;
    }

    public JsonObject getJsonObject() {
        return jsonObject;
    }

    /**
     * A JSON primitive or null, such as 42, fills neither field and leaves the type null, while
     * [1,2] sets Json_Arr_gson with a two-element jsonArray.
     */
    public JsonUtils(String JsonStringResponse) {
        mStringResponse = JsonStringResponse;

        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(mStringResponse); //now processing for non json object string

            System.out.println("!!!!! isJsonObject() " + element.isJsonObject());
            System.out.println("!!!!! isJsonArr() " + element.isJsonArray());

            if (element.isJsonObject()) {
                jsonElementType = JSON_OBJ_OR_ARRY.Json_Obj_gson;
                jsonObject = element.getAsJsonObject();

            }
            if (element.isJsonArray()) {
                jsonElementType = JSON_OBJ_OR_ARRY.Json_Arr_gson;
                jsonArray = (JsonArray) element.getAsJsonArray();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * An alternate constructor accepting a byte stream to parse data
     * and convert them to String for further process-ing and value retrieval.
     *
     * @param jsonByteStream
     *            byte stream.
     */
    public JsonUtils(byte[] jsonByteStream) {
        // An empty array skips parsing and leaves everything null, and a null array throws
        // NullPointerException here. Bytes are decoded with the platform default charset.
        if (jsonByteStream.length != 0) {

            try {
                mStringResponse = new String(jsonByteStream);
                Log.v("jsonByteStream", "!!!" + mStringResponse);
                try {
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(mStringResponse); //now processing for non json object string

                    System.out.println("!!!!! isJsonObject() " + element.isJsonObject());
                    System.out.println("!!!!! isJsonArr() " + element.isJsonArray());

                    if (element.isJsonObject()) {
                        jsonElementType = JSON_OBJ_OR_ARRY.Json_Obj_gson;
                        jsonObject = element.getAsJsonObject();

                    }
                    if (element.isJsonArray()) {
                        jsonElementType = JSON_OBJ_OR_ARRY.Json_Arr_gson;
                        jsonArray = (JsonArray) element.getAsJsonArray();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
            }
        }
    }

}
