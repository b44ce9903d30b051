/*
 * Gson model of the server's reply to one sent event: a status flag, an error code and a message,
 * plus constants for the HTTP codes 200, 400 and 404. syncTrackingEvents counts an event as
 * delivered whenever a body parses into this object, without reading its fields.
 */
package com.hk.draberex.tracking.lib.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TrackingResponse {
    public static final int SUCCESS_CODE = 200;
    public static final int BAD_REQUEST_CODE = 400;
    public static final int NOT_FOUND_CODE = 404;

    @SerializedName("status")
    private boolean status;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("message")
    private String message;

    public TrackingResponse(String message, int errorCode, boolean status) {
        this.message = message;
        this.errorCode = errorCode;
        this.status = status;
    }

    /**
     * Leaves status false, errorCode 0 and message null until the setters or Gson fill them.
     */
    public TrackingResponse() {

    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints a null message as the text null.
        return "{ status: " + status + " error_code: " + errorCode + " message: " + message + "}";
    }
}
