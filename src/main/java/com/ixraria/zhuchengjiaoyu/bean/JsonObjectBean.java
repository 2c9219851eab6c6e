/*
 * Extends JSONObject so that its put overrides catch JSONException and print the stack trace
 * instead of throwing. The jsonObject field is shared state. The parse method stores a separately
 * parsed object there, while a successful put stores what super.put returns, which is this
 * instance. A put after parsing therefore replaces the parsed object in the field.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBean extends JSONObject {

    public JSONObject jsonObject;

    // A method, not a constructor: parses the string into jsonObject and returns it.
    public JSONObject JsonObjectBean(String json) {
        // Parsing fills a new JSONObject, not this one, so keys read from json are not visible
        // through this instance's own get methods.
        try {
            // If parsing fails, jsonObject is reset to null.
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    // The put overrides swallow JSONException and return the last stored result.
    @Override
    public JSONObject put(String name, int value) {
        try {
            jsonObject = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONObject put(String name, boolean value) {
        try {
            jsonObject = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * On a fresh instance, put("x", Double.NaN) is rejected by JSONObject because the number is
     * not finite. The exception is caught and null comes back, since jsonObject was never set.
     */
    @Override
    public JSONObject put(String name, double value) {
        try {
            jsonObject = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONObject put(String name, long value) {
        try {
            jsonObject = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JSONObject put(String name, Object value) {
        try {
            jsonObject = super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
