// Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): a callback of
// UCGameSdk.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
