/*
 * A plain mutable holder for a response: status, error code and message, success message, an
 * arbitrary data payload and an int secret, each with one setter and one getter and no validation.
 * Unset strings and data stay null, and secret stays 0.
 */
package com.sp.analytics;

public class BaseData{
    private String errorMessage;
    private String status;
    private Object data;
    private String errorCode;
    private int secret;
    private String successMessage;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getSecret() {
        return secret;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Strings are wrapped in single quotes, so an unset one prints as 'null'; data is printed
     * through its own toString without quotes.
     */
    @Override
    public String toString() {
        return "BaseData{" +
                "errorMessage='" + errorMessage + '\'' +
                ", status='" + status + '\'' +
                ", data=" + data +
                ", errorCode='" + errorCode + '\'' +
                ", secret=" + secret +
                ", successMessage='" + successMessage + '\'' +
                '}';
    }
}
