/*
 * Empty utility holder whose private constructor blocks instantiation from outside.
 */
package app.ads.support;

public final class Helper {
    private Helper() {
    }
}
