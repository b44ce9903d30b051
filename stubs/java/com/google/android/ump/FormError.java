// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which isn't served here.
// Only the members the project calls; consent is answered as "not required" and ads may be requested.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
