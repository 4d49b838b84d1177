package dallano.cpostinternational.com.cpostscanandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dallano.cpostinternational.com.cpostscanandroid.staging";
  public static final String BUILD_TYPE = "staging";
  public static final String ENV = "local";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "1.56";
  // Fields from build type: staging
  public static final String API_URL = "https://api.example/api/v1/";
  public static final String API_SECOND_URL = "https://api2.example/api/v1/";
  public static final String BARCODE_INTENT = "com.cpost.dallano.BARCODE";
  public static final String BARCODE_INTENT_STRINGEXTRA = "barcode_string";
  public static final String IPS_API_URL = "https://api.example/api/v1/";
  public static final String SOCKET_URL = "https://socket.example/";
  public static final String VALTPAY_URL = "https://test.valtpay.com/";
}
