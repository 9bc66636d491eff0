/*
 * Holds four style identifiers with type byte 0x12, entries 0x04b9 to 0x04bc, of the kind that
 * Android's setTheme accepts.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f1204b9;
  public static final int mbridge_reward_theme = 0x7f1204ba;
  public static final int mbridge_transparent_common_activity_style = 0x7f1204bb;
  public static final int mbridge_transparent_theme = 0x7f1204bc;
}
