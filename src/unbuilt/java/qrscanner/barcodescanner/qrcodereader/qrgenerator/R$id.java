/*
 * Assigns an int identifier to each view id name, values of the kind that Android's findViewById
 * takes to locate a view. All 158 entries carry package byte 0x7f and id type byte 0x0a, and the
 * entries run without gaps from 0x0225 to 0x02c2. Some names also appear in the layout table, but
 * the differing type byte keeps the two sets of numbers apart. Because the run is unbroken, no two
 * ids in this class share a value.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$id {
  /**
   * Three camel-case names open the table at 0x0225 to 0x0227; the different naming style has no
   * effect on the values, which still carry the 0x0a id type.
   */
  public static final int mbridgeAttached = 0x7f0a0225;
  public static final int mbridgeClicked = 0x7f0a0226;
  public static final int mbridgeDetached = 0x7f0a0227;
  /**
   * Worked split: 0x7f0a0228 gives package 0x7f, type 0x0a and entry 0x0228, the first entry after
   * the camel-case trio.
   */
  public static final int mbridge_animation_click_view = 0x7f0a0228;
  public static final int mbridge_bottom_finger_bg = 0x7f0a0229;
  public static final int mbridge_bottom_icon_iv = 0x7f0a022a;
  public static final int mbridge_bottom_item_rl = 0x7f0a022b;
  public static final int mbridge_bottom_iv = 0x7f0a022c;
  public static final int mbridge_bottom_play_bg = 0x7f0a022d;
  public static final int mbridge_bottom_ration = 0x7f0a022e;
  public static final int mbridge_bottom_title_tv = 0x7f0a022f;
  /**
   * mbridge_bt_container is also a layout name. Here it is 0x7f0a0230, while the layout is
   * 0x7f0d0083, so passing this one to a layout inflater compiles but names the wrong kind of
   * resource.
   */
  public static final int mbridge_bt_container = 0x7f0a0230;
  public static final int mbridge_bt_container_root = 0x7f0a0231;
  public static final int mbridge_center_view = 0x7f0a0232;
  public static final int mbridge_choice_frl = 0x7f0a0233;
  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0234;
  public static final int mbridge_cta_layout = 0x7f0a0235;
  public static final int mbridge_ec_layout_center = 0x7f0a0236;
  public static final int mbridge_ec_layout_top = 0x7f0a0237;
  /**
   * Names under mbridge_full_ take the unbroken run 0x0238 to 0x0244. Each is distinct, which
   * matters because two views searched under one shared id could not be told apart by
   * findViewById.
   */
  public static final int mbridge_full_animation_content = 0x7f0a0238;
  public static final int mbridge_full_animation_player = 0x7f0a0239;
  public static final int mbridge_full_iv_close = 0x7f0a023a;
  public static final int mbridge_full_pb_loading = 0x7f0a023b;
  public static final int mbridge_full_player_parent = 0x7f0a023c;
  public static final int mbridge_full_rl_close = 0x7f0a023d;
  public static final int mbridge_full_rl_playcontainer = 0x7f0a023e;
  public static final int mbridge_full_tv_display_content = 0x7f0a023f;
  public static final int mbridge_full_tv_display_description = 0x7f0a0240;
  public static final int mbridge_full_tv_display_icon = 0x7f0a0241;
  public static final int mbridge_full_tv_display_title = 0x7f0a0242;
  public static final int mbridge_full_tv_feeds_star = 0x7f0a0243;
  public static final int mbridge_full_tv_install = 0x7f0a0244;
  /**
   * mbridge_interstitial_iv_close (0x0245) and mbridge_iv_close (0x024b) are different ids, so a
   * view carrying one is not found by a search for the other.
   */
  public static final int mbridge_interstitial_iv_close = 0x7f0a0245;
  public static final int mbridge_interstitial_pb = 0x7f0a0246;
  public static final int mbridge_interstitial_wv = 0x7f0a0247;
  public static final int mbridge_iv_adbanner = 0x7f0a0248;
  public static final int mbridge_iv_adbanner_bg = 0x7f0a0249;
  public static final int mbridge_iv_appicon = 0x7f0a024a;
  public static final int mbridge_iv_close = 0x7f0a024b;
  public static final int mbridge_iv_flag = 0x7f0a024c;
  public static final int mbridge_iv_icon = 0x7f0a024d;
  public static final int mbridge_iv_iconbg = 0x7f0a024e;
  public static final int mbridge_iv_link = 0x7f0a024f;
  public static final int mbridge_iv_logo = 0x7f0a0250;
  public static final int mbridge_iv_pause = 0x7f0a0251;
  public static final int mbridge_iv_play = 0x7f0a0252;
  public static final int mbridge_iv_playend_pic = 0x7f0a0253;
  /**
   * mbridge_iv_sound and mbridge_iv_sound_animation are adjacent, at 0x0254 and 0x0255. A
   * findViewById call with the wrong one returns whatever view carries that id, or null if no view
   * does.
   */
  public static final int mbridge_iv_sound = 0x7f0a0254;
  public static final int mbridge_iv_sound_animation = 0x7f0a0255;
  public static final int mbridge_iv_vastclose = 0x7f0a0256;
  public static final int mbridge_iv_vastok = 0x7f0a0257;
  public static final int mbridge_layout_bottomLayout = 0x7f0a0258;
  public static final int mbridge_ll_loading = 0x7f0a0259;
  public static final int mbridge_ll_playerview_container = 0x7f0a025a;
  /**
   * The mbridge_lv_ names fill ten ids in a row, 0x025b to 0x0264, and each view lookup needs its
   * exact constant.
   */
  public static final int mbridge_lv_desc_tv = 0x7f0a025b;
  public static final int mbridge_lv_icon_iv = 0x7f0a025c;
  public static final int mbridge_lv_item_rl = 0x7f0a025d;
  public static final int mbridge_lv_iv = 0x7f0a025e;
  public static final int mbridge_lv_iv_bg = 0x7f0a025f;
  public static final int mbridge_lv_iv_burl = 0x7f0a0260;
  public static final int mbridge_lv_iv_cover = 0x7f0a0261;
  public static final int mbridge_lv_sv_starlevel = 0x7f0a0262;
  public static final int mbridge_lv_title_tv = 0x7f0a0263;
  public static final int mbridge_lv_tv_install = 0x7f0a0264;
  public static final int mbridge_more_offer_ll_item = 0x7f0a0265;
  /**
   * mbridge_moreoffer_hls (0x0266) follows mbridge_more_offer_ll_item (0x0265); the two prefixes
   * are spelt differently, so a text search for one prefix will not find the other.
   */
  public static final int mbridge_moreoffer_hls = 0x7f0a0266;
  public static final int mbridge_my_big_img = 0x7f0a0267;
  public static final int mbridge_native_ec_controller = 0x7f0a0268;
  public static final int mbridge_native_ec_layer_layout = 0x7f0a0269;
  public static final int mbridge_native_ec_layout = 0x7f0a026a;
  public static final int mbridge_native_endcard_feed_btn = 0x7f0a026b;
  public static final int mbridge_native_order_camp_controller = 0x7f0a026c;
  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a026d;
  public static final int mbridge_native_pb = 0x7f0a026e;
  public static final int mbridge_native_rl_root = 0x7f0a026f;
  public static final int mbridge_nativex_webview_layout = 0x7f0a0270;
  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0271;
  public static final int mbridge_order_view_h_lv = 0x7f0a0272;
  public static final int mbridge_order_view_iv_close = 0x7f0a0273;
  public static final int mbridge_order_view_lv = 0x7f0a0274;
  public static final int mbridge_order_viewed_tv = 0x7f0a0275;
  public static final int mbridge_playercommon_ll_loading = 0x7f0a0276;
  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0277;
  public static final int mbridge_playercommon_rl_root = 0x7f0a0278;
  public static final int mbridge_progress = 0x7f0a0279;
  /**
   * mbridge_progressBar and mbridge_progressBar1 differ only by a trailing digit yet are separate
   * ids, 0x027a and 0x027b, so mixing them up compiles and quietly targets another view.
   */
  public static final int mbridge_progressBar = 0x7f0a027a;
  public static final int mbridge_progressBar1 = 0x7f0a027b;
  /**
   * The mbridge_reward_ group spans sixteen ids, 0x027c to 0x028b. Like every constant here, these
   * values are inlined into callers at compile time, so a caller keeps its old copy until it is
   * rebuilt.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a027c;
  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a027d;
  public static final int mbridge_reward_click_tv = 0x7f0a027e;
  public static final int mbridge_reward_cta_layout = 0x7f0a027f;
  public static final int mbridge_reward_desc_tv = 0x7f0a0280;
  public static final int mbridge_reward_end_card_item_iv = 0x7f0a0281;
  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0282;
  public static final int mbridge_reward_end_card_like_tv = 0x7f0a0283;
  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0284;
  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0285;
  public static final int mbridge_reward_icon_riv = 0x7f0a0286;
  public static final int mbridge_reward_logo_iv = 0x7f0a0287;
  public static final int mbridge_reward_root_container = 0x7f0a0288;
  public static final int mbridge_reward_segment_progressbar = 0x7f0a0289;
  public static final int mbridge_reward_stars_mllv = 0x7f0a028a;
  public static final int mbridge_reward_title_tv = 0x7f0a028b;
  public static final int mbridge_rl_content = 0x7f0a028c;
  public static final int mbridge_rl_mediaview_root = 0x7f0a028d;
  public static final int mbridge_rl_playing_close = 0x7f0a028e;
  public static final int mbridge_sound_switch = 0x7f0a028f;
  public static final int mbridge_sv_starlevel = 0x7f0a0290;
  /**
   * mbridge_tag_icon and mbridge_tag_title are ordinary id-type values, 0x0291 and 0x0292, and an
   * application id of this type can serve as the key for View.setTag(int, Object).
   */
  public static final int mbridge_tag_icon = 0x7f0a0291;
  public static final int mbridge_tag_title = 0x7f0a0292;
  public static final int mbridge_temp_container = 0x7f0a0293;
  public static final int mbridge_textView = 0x7f0a0294;
  public static final int mbridge_text_layout = 0x7f0a0295;
  public static final int mbridge_textureview = 0x7f0a0296;
  public static final int mbridge_title_layout = 0x7f0a0297;
  public static final int mbridge_top_control = 0x7f0a0298;
  public static final int mbridge_top_finger_bg = 0x7f0a0299;
  public static final int mbridge_top_icon_iv = 0x7f0a029a;
  public static final int mbridge_top_item_rl = 0x7f0a029b;
  public static final int mbridge_top_iv = 0x7f0a029c;
  public static final int mbridge_top_play_bg = 0x7f0a029d;
  public static final int mbridge_top_ration = 0x7f0a029e;
  public static final int mbridge_top_title_tv = 0x7f0a029f;
  public static final int mbridge_tv_appdesc = 0x7f0a02a0;
  public static final int mbridge_tv_apptitle = 0x7f0a02a1;
  public static final int mbridge_tv_count = 0x7f0a02a2;
  public static final int mbridge_tv_cta = 0x7f0a02a3;
  public static final int mbridge_tv_desc = 0x7f0a02a4;
  public static final int mbridge_tv_install = 0x7f0a02a5;
  public static final int mbridge_tv_number = 0x7f0a02a6;
  public static final int mbridge_tv_number_layout = 0x7f0a02a7;
  public static final int mbridge_tv_reward_status = 0x7f0a02a8;
  public static final int mbridge_tv_title = 0x7f0a02a9;
  public static final int mbridge_tv_vasttag = 0x7f0a02aa;
  public static final int mbridge_tv_vasttitle = 0x7f0a02ab;
  public static final int mbridge_vec_btn = 0x7f0a02ac;
  public static final int mbridge_vec_iv_close = 0x7f0a02ad;
  public static final int mbridge_vec_iv_icon = 0x7f0a02ae;
  public static final int mbridge_vec_tv_desc = 0x7f0a02af;
  public static final int mbridge_vec_tv_title = 0x7f0a02b0;
  public static final int mbridge_vfpv = 0x7f0a02b1;
  public static final int mbridge_vfpv_fl = 0x7f0a02b2;
  /**
   * Six mbridge_video_common_alertview_ view ids run from 0x02b3 to 0x02b8. Entries with the same
   * prefix in the color and dimension tables carry other type bytes, so only these six name views.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a02b3;
  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a02b4;
  public static final int mbridge_video_common_alertview_contentview = 0x7f0a02b5;
  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a02b6;
  public static final int mbridge_video_common_alertview_line = 0x7f0a02b7;
  public static final int mbridge_video_common_alertview_titleview = 0x7f0a02b8;
  public static final int mbridge_video_progress_bar = 0x7f0a02b9;
  /**
   * The mbridge_video_templete_ ids 0x02ba to 0x02bd are view ids, while
   * mbridge_reward_activity_video_templete in the layout table is 0x7f0d0091, a separate resource
   * of another type.
   */
  public static final int mbridge_video_templete_container = 0x7f0a02ba;
  public static final int mbridge_video_templete_progressbar = 0x7f0a02bb;
  public static final int mbridge_video_templete_videoview = 0x7f0a02bc;
  public static final int mbridge_video_templete_webview_parent = 0x7f0a02bd;
  public static final int mbridge_videoview_bg = 0x7f0a02be;
  public static final int mbridge_view_cover = 0x7f0a02bf;
  public static final int mbridge_viewgroup_ctaroot = 0x7f0a02c0;
  public static final int mbridge_windwv_close = 0x7f0a02c1;
  /**
   * This is the final entry, 0x02c2; 0x02c2 minus 0x0225 is 0x9d, or 157, and adding one gives the
   * 158 ids listed.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a02c2;
}
