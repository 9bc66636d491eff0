package qrscanner.barcodescanner.qrcodereader.qrgenerator;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "qrscanner.barcodescanner.qrcodereader.qrgenerator";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 122;
  public static final String VERSION_NAME = "4.2.3";
}
