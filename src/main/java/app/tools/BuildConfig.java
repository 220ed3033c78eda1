package app.tools;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elterio.enyamusic.tools";
  public static final String BUILD_TYPE = "release";
}
