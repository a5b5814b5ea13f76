/*
 * Carries method calls as JSON between native code and one Java receiver object. RecieveCppMessage
 * parses a call, finds a public one-argument JSONObject method on the receiver by name, and posts
 * it to a main-looper Handler, which invokes it on the UI thread. SendMessageWithParameters builds
 * the same shape and hands the string to the native side. SetNDKReciever must run before any call
 * arrives, since it sets both the receiver and the handler.
 */
package com.nornenor.newpromcelebritymakeover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
    private static final String CALLING_METHOD_NAME = "calling_method_name";
    private static final String CALLING_METHOD_PARAMS = "calling_method_params";
    private static Object ndkReciever;
    private static Handler ndkHandler;

    private static native void CPPNativeCallHandler(String json);

    public static void SetNDKReciever(Object reciever) {
        ndkReciever = reciever;
        ndkHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                NDKMessage message = (NDKMessage) msg.obj;
                try {
                    // A missing params object reaches the method as a null argument; any lookup or
                    // invocation failure is only printed and the message is dropped.
                    message.methodToCall.invoke(ndkReciever, message.methodParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public static void RecieveCppMessage(String json) {
        try {
            JSONObject call = new JSONObject(json);
            NDKMessage message = new NDKMessage();
            // getMethod finds only public methods taking exactly one JSONObject, so any other name
            // or signature throws NoSuchMethodException here.
            message.methodToCall = ndkReciever.getClass().getMethod(call.getString(CALLING_METHOD_NAME), JSONObject.class);
            // optJSONObject gives null when the key is absent, is JSON null or is not an object.
            message.methodParams = call.optJSONObject(CALLING_METHOD_PARAMS);
            ndkHandler.obtainMessage(0, message).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        try {
            JSONObject call = new JSONObject();
            call.put(CALLING_METHOD_NAME, methodName);
            // putOpt leaves out a null params object, so the call is just
            // {"calling_method_name":"x"}.
            call.putOpt(CALLING_METHOD_PARAMS, params);
            CPPNativeCallHandler(call.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
