/*
 * Holds two animation resource identifiers, entries 0x001d and 0x001e under type byte 0x01.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f01001d;
  public static final int mbridge_reward_activity_stay = 0x7f01001e;
}
