/*
 * Carries a failure's message and code unchanged. toString puts the code first, so code "3" with
 * message "No fill" prints as "3: No fill".
 */
package base.ads.api;

/**
 * Why an ad failed to load or render: the network's message and its error code as text.
 */
public class AdError {
    private final String message;
    private final String code;

    public AdError(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
