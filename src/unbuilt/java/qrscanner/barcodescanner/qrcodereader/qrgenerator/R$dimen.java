/*
 * Lists eleven dimension resource identifiers, all with type byte 0x07, and their entries run
 * without gaps from 0x048b to 0x0495. Each is an int handle for Android's dimension lookups, not a
 * size.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$dimen {
  /**
   * 0x7f07048b only identifies a resource; the padding amount it names is stored in the resources,
   * not in this number.
   */
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f07048b;
  public static final int mbridge_video_common_alertview_button_height = 0x7f07048c;
  public static final int mbridge_video_common_alertview_button_margintop = 0x7f07048d;
  public static final int mbridge_video_common_alertview_button_radius = 0x7f07048e;
  public static final int mbridge_video_common_alertview_button_textsize = 0x7f07048f;
  public static final int mbridge_video_common_alertview_button_width = 0x7f070490;
  public static final int mbridge_video_common_alertview_content_margintop = 0x7f070491;
  public static final int mbridge_video_common_alertview_content_size = 0x7f070492;
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070493;
  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070494;
  public static final int mbridge_video_common_alertview_title_size = 0x7f070495;
}
