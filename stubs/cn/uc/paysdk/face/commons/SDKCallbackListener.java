// Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): the listener of
// SDKCore.pay.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int code, Response response);

    void onErrorResponse(SDKError error);
}
