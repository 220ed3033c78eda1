/*
 * Compile-time build constants: debug off, the application id, a release build type and a commit
 * hash, all read as static fields.
 */
package app.config;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.app.me";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "adbc0c39c";


}
