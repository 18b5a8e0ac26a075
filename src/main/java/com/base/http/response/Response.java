/*
 * Holds one HTTP result whose values come from a Builder: callers set code, message, method,
 * content type and length, body, server, headers and a verify flag on Response.Builder, then
 * build() hands the builder to the constructor, which copies each field. When ServicesLog is
 * enabled the constructor also writes a log block of those values before returning. Getters expose
 * the stored values, and isSuccessful() classifies the status code.
 */
package com.base.http.response;

import android.text.TextUtils;

import com.base.http.ServicesLog;

import java.util.List;
import java.util.Map;

public class Response {

    private static final String TAG = "base_http";

    private final int mCode;

    private final String mMessage;

    private final String mMethod;

    private final String mContentType;

    private final int mContentLength;

    private final String mBody;

    private String mServer;

    /**
     * Stored by reference from the builder, so getHeaders() returns the same map the caller passed
     * to header().
     */
    private Map<String, List<String>> mHeaders;

    private boolean isVerifyServer;


    public Response(Builder builder) {
        this.mCode = builder.mCode;
        this.mMessage = builder.mMessage;
        this.mMethod = builder.mMethod;
        this.mContentType = builder.mContentType;
        this.mContentLength = builder.mContentLength;
        this.mBody = builder.mBody;
        this.mServer = builder.mServer;
        this.mHeaders = builder.mHeaders;
        this.isVerifyServer = builder.isVerifyServer;
        // Logging runs only after every field is assigned, and is skipped entirely when
        // ServicesLog is off.
        if (ServicesLog.isEnable()) {
            logForResponse(builder);
        }
    }

    /**
     * Static and synchronized, so responses built on different threads write their
     * marker-delimited blocks one after another instead of interleaving; any exception is caught
     * and printed so a logging failure never aborts construction.
     */
    private synchronized static void logForResponse(Builder builder) {
        try {
            ServicesLog.e(TAG, "========response'log===================");
            ServicesLog.d(TAG, "statusCode : " + builder.mCode);
            ServicesLog.d(TAG, "server : " + builder.mServer);
            ServicesLog.d(TAG, "isVerifyServer : " + builder.isVerifyServer);
            // The message line is omitted when null or empty, while the body line is printed even
            // when the body is null.
            if (!TextUtils.isEmpty(builder.mMessage)) {
                ServicesLog.d(TAG, "message : " + builder.mMessage);
            }
            ServicesLog.d(TAG, "body : " + builder.mBody);
            Map<String, List<String>> headers = builder.mHeaders;
            if (headers != null && headers.size() > 0) {
                ServicesLog.d(TAG, "head : " + headers.toString());
            }
            ServicesLog.e(TAG, "========response'log=================end");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBody() {
        return mBody;
    }

    public int getCode() {
        return mCode;
    }

    public int getContentLength() {
        return mContentLength;
    }

    public String getContentType() {
        return mContentType;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getServer() {
        return mServer;
    }

    /**
     * True only for 2xx: 200 and 299 pass, 199 and 300 fail, and an unset code of 0 fails.
     */
    public boolean isSuccessful() {
        return mCode >= 200 && mCode < 300;
    }

    public boolean isVerifyServer() {
        return isVerifyServer;
    }

    /**
     * Copies from the argument rather than this instance: code, message, method, content type,
     * length and body; server, headers and the verify flag fall back to the builder defaults null,
     * null and false.
     */
    public Response newResponse(Response response) {
        return new Response.Builder()
                .code(response.getCode())
                .message(response.getMessage())
                .method(response.getMethod())
                .contentType(response.getContentType())
                .contentLength(response.getContentLength())
                .body(response.getBody())
                .build();
    }

    /**
     * Each setter stores one value and returns the same builder, so calls chain in any order;
     * unset fields keep Java defaults of 0, null or false.
     */
    public static class Builder {
        private int mCode;

        private String mMessage;

        private String mMethod;

        private String mContentType;

        private int mContentLength;

        private String mBody;

        private String mServer;

        private Map<String, List<String>> mHeaders;

        private boolean isVerifyServer;

        public Builder body(String body) {
            this.mBody = body;
            return this;
        }

        public Response build() {
            return new Response(this);
        }

        public Builder code(int code) {
            this.mCode = code;
            return this;
        }

        public Builder contentLength(int length) {
            this.mContentLength = length;
            return this;
        }

        public Builder contentType(String contentType) {
            this.mContentType = contentType;
            return this;
        }

        public Builder header(Map<String, List<String>> header) {
            this.mHeaders = header;
            return this;
        }

        /**
         * Same 2xx rule as Response.isSuccessful(), letting a caller check the code before
         * building.
         */
        public boolean isSuccessful() {
            return mCode >= 200 && mCode < 300;
        }

        public Builder isVerifyServer(boolean isVerifyServer) {
            this.isVerifyServer = isVerifyServer;
            return this;
        }

        public Builder message(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder method(String method) {
            this.mMethod = method;
            return this;
        }

        public Builder server(String server) {
            this.mServer = server;
            return this;
        }
    }
}
