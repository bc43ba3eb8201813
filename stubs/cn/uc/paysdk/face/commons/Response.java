// Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): a pay answer.
package cn.uc.paysdk.face.commons;

public class Response {

    private final int type;
    private final String data;
    private final int status;
    private String message;

    public Response(int type, String data, int status) {
        this.type = type;
        this.data = data;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
