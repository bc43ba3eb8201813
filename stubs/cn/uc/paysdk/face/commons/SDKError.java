// Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): a pay error.
package cn.uc.paysdk.face.commons;

public class SDKError {

    private final String message;

    public SDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
