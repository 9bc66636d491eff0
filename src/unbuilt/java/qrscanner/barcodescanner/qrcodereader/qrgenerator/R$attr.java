/*
 * Holds six custom attribute identifiers. Each has package byte 0x7f and type byte 0x04, and the
 * entries run from 0x032e to 0x0333 without gaps.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$attr {
  public static final int mbridge_click = 0x7f04032e;
  public static final int mbridge_data = 0x7f04032f;
  public static final int mbridge_effect = 0x7f040330;
  public static final int mbridge_effect_strategy = 0x7f040331;
  public static final int mbridge_report = 0x7f040332;
  public static final int mbridge_strategy = 0x7f040333;
}
