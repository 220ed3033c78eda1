package app.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elterio.cyvotec.tuner";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final int FLAVOR_VERSION = 1;
  public static final String ENCRYPTED_TOKEN = "46S6zqNeYWezGDM670QABA+LWH0PFrZKR4w+VmBqfv7l/GvYQJGqbgvt2ouFMW8zMNVkqQ83miAnepKDzY+P9KHoaEhKoZq7HfjYHzfRghgXJ6SrA+e3sWIc+Ksa+JI53LbfE4f/ldrtQJMEQw1DasF2cSDQbxtANukSEhFbMyk6Eh/t4gr2UANtqRunzJb1iQEXKVgJW1Jl/LeZg/No+5sEo0YH/mcNma4YDNho/ISv9bivrUNLSpiEj0s7nq7bc4nim4kS3Sw4lhrcRwILcO1Tg5Bk0KmqYw+W31YQ8t+iEP3uAjupLEpogR3/kp4R";
  public static final boolean ENABLE_LOGGING = false;
  public static final String GIT_COMMIT = "1fe911a";
}
