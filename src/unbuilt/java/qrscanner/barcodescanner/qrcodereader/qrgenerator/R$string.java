/*
 * Holds 18 string resource identifiers for Android's getString-style lookups. Each has package
 * byte 0x7f and string type byte 0x11, and the entries run from 0x011a to 0x012b without gaps. The
 * int is only a handle; the text itself lives in the resources.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f11011a;
  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f11011b;
  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f11011c;
  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f11011d;
  public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f11011e;
  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f11011f;
  public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f110120;
  public static final int mbridge_cm_feedback_dialog_title = 0x7f110121;
  public static final int mbridge_reward_appdesc = 0x7f110122;
  public static final int mbridge_reward_apptitle = 0x7f110123;
  public static final int mbridge_reward_clickable_cta_btntext = 0x7f110124;
  public static final int mbridge_reward_endcard_ad = 0x7f110125;
  public static final int mbridge_reward_endcard_vast_notice = 0x7f110126;
  public static final int mbridge_reward_heat_count_unit = 0x7f110127;
  public static final int mbridge_reward_install = 0x7f110128;
  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f110129;
  /**
   * mbridge_reward_video_view_reward_time_left is 0x7f11012a, one entry after the _time_complete
   * string, and each is fetched by its own constant.
   */
  public static final int mbridge_reward_video_view_reward_time_left = 0x7f11012a;
  public static final int mbridge_reward_viewed_text_str = 0x7f11012b;
}
