/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): a failed request. */
package com.alimm.tanx.core.request;

public class TanxError {
    private final int code;
    private final String message;

    public TanxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TanxError{code=" + code + ", message=" + message + "}";
    }
}
