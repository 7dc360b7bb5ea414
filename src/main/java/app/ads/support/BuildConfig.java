package app.ads.support;

/**
 * Build configuration class.
 */
public final class BuildConfig {

    /**
     * Build version number.
     */
    public static final int VERSION_CODE = 7;

    /**
     * Build version name.
     */
    public static final String VERSION_NAME = "1.0.6";

    /**
     * Flag that represents the build debug status.
     */
    public static final boolean DEBUG = false;

    /**
     * Build application identifier.
     */
    public static final String APPLICATION_ID = "com.ralrobex.app.security.tool";

    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";
}
