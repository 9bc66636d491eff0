/*
 * Maps each color resource name to the fixed int identifier that Android resource lookups take, so
 * code can name a color without writing its number. Every value follows the standard
 * package-type-entry layout: 0x7f for the app package, 0x06 for the color type, then a 16-bit
 * entry index. The 58 entries run without gaps from 0x0256 to 0x028f, rising by one per line.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$color {
  /**
   * Worked split: 0x7f060256 is package 0x7f, type 0x06 and entry 0x0256. These are static final
   * ints set from literals, so their values are copied into any class that reads them when that
   * class compiles. Changing a value here therefore needs those readers recompiled as well.
   */
  public static final int mbridge_black = 0x7f060256;
  public static final int mbridge_black_66 = 0x7f060257;
  public static final int mbridge_black_alpha_50 = 0x7f060258;
  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060259;
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f06025a;
  public static final int mbridge_color_999999 = 0x7f06025b;
  public static final int mbridge_color_cc000000 = 0x7f06025c;
  public static final int mbridge_common_white = 0x7f06025d;
  public static final int mbridge_cpb_blue = 0x7f06025e;
  public static final int mbridge_cpb_blue_dark = 0x7f06025f;
  public static final int mbridge_cpb_green = 0x7f060260;
  public static final int mbridge_cpb_green_dark = 0x7f060261;
  public static final int mbridge_cpb_grey = 0x7f060262;
  public static final int mbridge_cpb_red = 0x7f060263;
  public static final int mbridge_cpb_red_dark = 0x7f060264;
  public static final int mbridge_cpb_white = 0x7f060265;
  public static final int mbridge_dd_grey = 0x7f060266;
  public static final int mbridge_ee_grey = 0x7f060267;
  public static final int mbridge_interstitial_black = 0x7f060268;
  public static final int mbridge_interstitial_white = 0x7f060269;
  public static final int mbridge_more_offer_list_bg = 0x7f06026a;
  public static final int mbridge_nativex_cta_txt_nor = 0x7f06026b;
  public static final int mbridge_nativex_cta_txt_pre = 0x7f06026c;
  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f06026d;
  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f06026e;
  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06026f;
  /**
   * This name also appears in the drawable table, yet the ids differ (0x7f060270 here, 0x7f0801c4
   * there) because the type byte differs, so a resource name is unique only within its own type.
   */
  public static final int mbridge_nativex_sound_bg = 0x7f060270;
  public static final int mbridge_purple_200 = 0x7f060271;
  public static final int mbridge_purple_500 = 0x7f060272;
  public static final int mbridge_purple_700 = 0x7f060273;
  public static final int mbridge_reward_black = 0x7f060274;
  public static final int mbridge_reward_cta_bg = 0x7f060275;
  public static final int mbridge_reward_desc_textcolor = 0x7f060276;
  public static final int mbridge_reward_endcard_hor_bg = 0x7f060277;
  public static final int mbridge_reward_endcard_land_bg = 0x7f060278;
  public static final int mbridge_reward_endcard_line_bg = 0x7f060279;
  public static final int mbridge_reward_endcard_vast_bg = 0x7f06027a;
  public static final int mbridge_reward_kiloo_background = 0x7f06027b;
  public static final int mbridge_reward_layer_text_bg = 0x7f06027c;
  public static final int mbridge_reward_minicard_bg = 0x7f06027d;
  public static final int mbridge_reward_six_black_transparent = 0x7f06027e;
  public static final int mbridge_reward_six_black_transparent1 = 0x7f06027f;
  public static final int mbridge_reward_six_black_transparent2 = 0x7f060280;
  public static final int mbridge_reward_title_textcolor = 0x7f060281;
  public static final int mbridge_reward_white = 0x7f060282;
  public static final int mbridge_teal_200 = 0x7f060283;
  public static final int mbridge_teal_700 = 0x7f060284;
  /**
   * A plain int carries no resource type in Java, so passing a color id like this one where a
   * drawable or view id is expected still compiles; the 0x06 type byte is the quick way to spot
   * such a mix-up.
   */
  public static final int mbridge_video_common_alertview_bg = 0x7f060285;
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060286;
  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060287;
  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060288;
  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060289;
  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f06028a;
  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f06028b;
  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f06028c;
  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f06028d;
  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f06028e;
  /**
   * This is the last entry, 0x028f; 0x028f minus 0x0256 is 0x39, or 57, and adding one gives the
   * 58 colors listed.
   */
  public static final int mbridge_white = 0x7f06028f;
}
