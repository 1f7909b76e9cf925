package app.evtetor.pottywhiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.evtetor.pottywhiz";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 242;
  public static final String VERSION_NAME = "5.3.20";
  public static final String INTERCOM_ANDROID_API_KEY = "";
  public static final String INTERCOM_APP_ID = "";
}
