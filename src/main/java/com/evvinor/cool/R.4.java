package com.evvinor.cool;

public final class R {
	public static final class id {
		public static final int tv_status_autonym=0x7f0d0072;

		public static final int tv_status_investor=0x7f0d0074;

		public static final int tv_trash=0x7f0d01fb;

		public static final int tv_use_agreement=0x7f0d01d3;

		public static final int tv_username=0x7f0d0242;

		public static final int tv_version=0x7f0d00cc;

		public static final int tv_version_update_arrow_badge_pop=0x7f0d020e;

		public static final int tv_website=0x7f0d013e;

		public static final int tv_website_text=0x7f0d013f;

		public static final int tv_update_time=0x7f0d03a6;

		public static final int wv_date_of_day=0x7f0d02d5;

		public static final int wv_date_of_month=0x7f0d02d4;

		public static final int wv_date_of_year=0x7f0d02d3;

		public static final int view5=0x7f0d00f0;

		public static final int vPager=0x7f0d00b0;

		public static final int up=0x7f0d001d;

		public static final int user_username=0x7f0d025f;

		public static final int user_state=0x7f0d0425;

		public static final int view3=0x7f0d00e0;

		public static final int view4=0x7f0d00ec;

		public static final int tv_supports=0x7f0d037a;

		public static final int username=0x7f0d0160;

		public static final int viewGroup=0x7f0d0350;

		public static final int viewPager=0x7f0d0154;

		public static final int viewPagerStrip=0x7f0d0153;

		public static final int xlistview_search_hot_keys=0x7f0d01f7;

		public static final int tv_time=0x7f0d03c4;

		public static final int tv_user_name=0x7f0d03f9;

		public static final int view1=0x7f0d001f;

		public static final int view2=0x7f0d00d8;

		public static final int v_main_tab_title_line=0x7f0d01f1;

		public static final int tv_state=0x7f0d03c5;

		public static final int tv_status=0x7f0d03ba;

		public static final int tv_sum_of_invest=0x7f0d0385;

		public static final int tv_tag=0x7f0d03c8;

		public static final int tv_tel=0x7f0d01b2;

		public static final int tv_tell=0x7f0d0148;

		public static final int tv_text=0x7f0d03ff;

		public static final int tv_time_fund=0x7f0d03ce;

		public static final int tv_timeline_info=0x7f0d0109;

		public static final int tv_tip_content=0x7f0d03f7;

		public static final int tv_tip_title=0x7f0d03f6;

		public static final int tv_title=0x7f0d00ce;

		public static final int tv_title1=0x7f0d0063;

		public static final int tv_title2=0x7f0d0065;

		public static final int tv_title3=0x7f0d0067;

		public static final int tv_title4=0x7f0d0069;

		public static final int tv_title5=0x7f0d006b;

		public static final int tv_title6=0x7f0d006d;

		public static final int tv_title7=0x7f0d006f;

		public static final int tv_tweet_event_link=0x7f0d03ed;

		public static final int tv_tweet_job=0x7f0d03e5;

		public static final int tv_tweet_my_content=0x7f0d03e8;

		public static final int tv_tweet_retweet_content=0x7f0d03ea;

		public static final int tv_tweet_time=0x7f0d03e7;

		public static final int tv_tweet_user=0x7f0d03e3;

		public static final int tv_tweet_video_link=0x7f0d03f0;

		public static final int tv_update=0x7f0d044f;

		public static final int tv_userName=0x7f0d010a;

		public static final int tv_userNameEn=0x7f0d010b;

		public static final int tv_userid=0x7f0d042b;

		public static final int underline=0x7f0d0016;

		public static final int unread_msg_number=0x7f0d0401;

		public static final int update_blacklist=0x7f0d045e;

		public static final int update_contacts=0x7f0d045d;

		public static final int update_groups=0x7f0d045f;

		public static final int user_head_avatar=0x7f0d025d;

		public static final int user_head_headphoto_update=0x7f0d025e;

		public static final int user_nickname=0x7f0d0260;

		public static final int user_state_refuse=0x7f0d0426;

		public static final int username_view=0x7f0d02eb;

		public static final int v=0x7f0d0281;

		public static final int v_main_tab_title_bottom_divider=0x7f0d0087;

		public static final int version_update_logo=0x7f0d0262;

		public static final int video_data_area=0x7f0d0298;

		public static final int video_icon=0x7f0d0297;

		public static final int view=0x7f0d0031;

		public static final int view_back=0x7f0d025c;

		public static final int view_pager=0x7f0d034f;

		public static final int view_report_collect=0x7f0d0357;

		public static final int viewfinder_view=0x7f0d009f;

		public static final int viewpager=0x7f0d01b6;

		public static final int webView=0x7f0d018a;

		public static final int web_report=0x7f0d032f;

		public static final int webview=0x7f0d000d;

		public static final int wv_vip=0x7f0d044e;

		public static final int xlistview_footer_content=0x7f0d0451;

		public static final int xlistview_footer_hint_textview=0x7f0d0453;

		public static final int xlistview_footer_progressbar=0x7f0d0452;

		public static final int xlistview_header_content=0x7f0d0454;

		public static final int xlistview_header_hint_textview=0x7f0d0456;

		public static final int xlistview_header_last_time_id=0x7f0d0457;

		public static final int xlistview_header_progressbar=0x7f0d0458;

	}

	public static final class integer {
		public static final int default_circle_indicator_orientation=0x7f0c0000;

		public static final int default_title_indicator_footer_indicator_style=0x7f0c0001;

		public static final int default_title_indicator_line_position=0x7f0c0002;

		public static final int default_underline_indicator_fade_delay=0x7f0c0003;

		public static final int default_underline_indicator_fade_length=0x7f0c0004;

	}

	public static final class layout {
		public static final int activity_about_us=0x7f030000;
		public static final int activity_add_contact=0x7f030001;
		public static final int activity_add_experience=0x7f030002;
		public static final int activity_add_financing=0x7f030003;
		public static final int activity_add_financing_find_company=0x7f030004;
		public static final int activity_add_financing_find_project=0x7f030005;
		public static final int activity_address_add=0x7f030006;
		public static final int activity_address_list=0x7f030007;
		public static final int activity_agreement=0x7f030008;
		public static final int activity_authentication=0x7f030009;
		public static final int activity_autonym_authentication=0x7f03000a;
		public static final int activity_baidumap=0x7f03000b;
		public static final int activity_barcode=0x7f03000c;
		public static final int activity_black_list=0x7f03000d;
		public static final int activity_buy_data=0x7f03000e;
		public static final int activity_buy_data_bak=0x7f03000f;
		public static final int activity_buy_report=0x7f030010;
		public static final int activity_capture=0x7f030011;
		public static final int activity_chat=0x7f030012;
		public static final int activity_choosevideoactivity=0x7f030013;
		public static final int activity_comment_list=0x7f030014;
		public static final int activity_detail=0x7f030015;
		public static final int activity_detail_web=0x7f030016;
		public static final int activity_diagnose=0x7f030017;
		public static final int activity_edit=0x7f030018;
		public static final int activity_enter=0x7f030019;
		public static final int activity_event_invest=0x7f03001a;
		public static final int activity_event_invest_detail=0x7f03001b;
		public static final int activity_event_ipo=0x7f03001c;
		public static final int activity_event_ma=0x7f03001d;
		public static final int activity_event_quit=0x7f03001e;
		public static final int activity_feedback=0x7f03001f;
		public static final int activity_find_app=0x7f030020;
		public static final int activity_find_fund=0x7f030021;
		public static final int activity_find_project=0x7f030022;
		public static final int activity_find_project_2=0x7f030023;
		public static final int activity_find_second=0x7f030024;
		public static final int activity_findpwd=0x7f030025;
		public static final int activity_findpwd_mail=0x7f030026;
		public static final int activity_friend_profile=0x7f030027;
		public static final int activity_friend_time_line=0x7f030028;
		public static final int activity_group_blacklist=0x7f030029;
		public static final int activity_group_details=0x7f03002a;
		public static final int activity_group_pick_contacts=0x7f03002b;
		public static final int activity_group_simle_details=0x7f03002c;
		public static final int activity_image_bucket=0x7f03002d;
		public static final int activity_image_grid=0x7f03002e;
		public static final int activity_invest_financing_details=0x7f03002f;
		public static final int activity_investment_financing_search=0x7f030030;
		public static final int activity_investment_financing_search_result=0x7f030031;
		public static final int activity_investor=0x7f030032;
		public static final int activity_investor_authentication=0x7f030033;
		public static final int activity_invoice_list=0x7f030034;
		public static final int activity_invoice_normal_add=0x7f030035;
		public static final int activity_invoice_pro_add=0x7f030036;
		public static final int activity_login=0x7f030037;
		public static final int activity_login_pe=0x7f030038;
		public static final int activity_login_pe_code=0x7f030039;
		public static final int activity_main=0x7f03003a;
		public static final int activity_main_pe=0x7f03003b;
		public static final int activity_main_qr=0x7f03003c;
		public static final int activity_meeting=0x7f03003d;
		public static final int activity_modify_add_financing=0x7f03003e;
		public static final int activity_modify_new_add_financing=0x7f03003f;
		public static final int activity_modify_pwd=0x7f030040;
		public static final int activity_my_collect_list=0x7f030041;
		public static final int activity_my_release_financing=0x7f030042;
		public static final int activity_mypage_info=0x7f030043;
		public static final int activity_new_friends_msg=0x7f030044;
		public static final int activity_new_group=0x7f030045;
		public static final int activity_new_list=0x7f030046;
		public static final int activity_news_list=0x7f030047;
		public static final int activity_news_list_detail=0x7f030048;
		public static final int activity_null=0x7f030049;
		public static final int activity_offline_push=0x7f03004a;
		public static final int activity_order_detail=0x7f03004b;
		public static final int activity_order_list=0x7f03004c;
		public static final int activity_org_invest_case=0x7f03004d;
		public static final int activity_otherpage_info=0x7f03004e;
		public static final int activity_pay_channel_list=0x7f03004f;
		public static final int activity_pdf=0x7f030050;
		public static final int activity_photo=0x7f030051;
		public static final int activity_pic_view=0x7f030052;
		public static final int activity_pick_contact_no_checkbox=0x7f030053;
		public static final int activity_policy_detail=0x7f030054;
		public static final int activity_project_album=0x7f030055;
		public static final int activity_project_album_list=0x7f030056;
		public static final int activity_public_groups=0x7f030057;
		public static final int activity_public_groups_search=0x7f030058;
		public static final int activity_register=0x7f030059;
		public static final int activity_register_pe=0x7f03005a;
		public static final int activity_register_second_step=0x7f03005b;
		public static final int activity_report_collect_list=0x7f03005c;
		public static final int activity_report_details=0x7f03005d;
		public static final int activity_report_details_pay=0x7f03005e;
		public static final int activity_report_search=0x7f03005f;
		public static final int activity_report_search_result=0x7f030060;
		public static final int activity_scrolloverlistview=0x7f030061;
		public static final int activity_search=0x7f030062;
		public static final int activity_search_bak=0x7f030063;
		public static final int activity_search_hot_keys_head=0x7f030064;
		public static final int activity_selectimg=0x7f030065;
		public static final int activity_setting=0x7f030066;
		public static final int activity_setting_friend=0x7f030067;
		public static final int activity_setting_message=0x7f030068;
		public static final int activity_setting_privacy=0x7f030069;
		public static final int activity_share=0x7f03006a;
		public static final int activity_shot_webview=0x7f03006b;
		public static final int activity_show_big_image=0x7f03006c;
		public static final int activity_show_file=0x7f03006d;
		public static final int activity_splash=0x7f03006e;
		public static final int activity_timeline=0x7f03006f;
		public static final int activity_timeline_add=0x7f030070;
		public static final int activity_timeline_add_comment=0x7f030071;
		public static final int activity_timeline_detail=0x7f030072;
		public static final int activity_timeline_detail_bak=0x7f030073;
		public static final int activity_timeline_retweet=0x7f030074;
		public static final int activity_title=0x7f030075;
		public static final int activity_update_address_detail_edit=0x7f030076;
		public static final int activity_update_email_edit=0x7f030077;
		public static final int activity_update_englishname_edit=0x7f030078;
		public static final int activity_update_experience_edit=0x7f030079;
		public static final int activity_update_my_info=0x7f03007a;
		public static final int activity_update_myinfo_edit=0x7f03007b;
		public static final int activity_update_myinfo_often_address=0x7f03007c;
		public static final int activity_update_phone_edit=0x7f03007d;
		public static final int activity_user_guide=0x7f03007e;
		public static final int activity_user_profile=0x7f03007f;
		public static final int activity_version_updates=0x7f030080;
		public static final int activity_video_call=0x7f030081;
		public static final int activity_vip_introduce=0x7f030082;
		public static final int activity_vip_introduce_bak=0x7f030083;
		public static final int activity_voice_call=0x7f030084;
		public static final int alert_dialog=0x7f030085;
		public static final int alert_dialog_menu_layout=0x7f030086;
		public static final int auto_seach_list_item=0x7f030087;
		public static final int banner_item=0x7f030088;
		public static final int black_line_horizontal=0x7f030089;
		public static final int chat_neterror_item=0x7f03008a;
		public static final int choose_griditem=0x7f03008b;
		public static final int commom_back_btn=0x7f03008c;
		public static final int context_menu_for_image=0x7f03008d;
		public static final int context_menu_for_location=0x7f03008e;
		public static final int context_menu_for_text=0x7f03008f;
		public static final int context_menu_for_video=0x7f030090;
		public static final int context_menu_for_voice=0x7f030091;
		public static final int cus_title=0x7f030092;
		public static final int custom_data_view=0x7f030093;
		public static final int database_main_part1=0x7f030094;
		public static final int database_main_part2=0x7f030095;
		public static final int date_time_selector_dialog_layout=0x7f030096;
		public static final int dete_time_layout=0x7f030097;
		public static final int dialog_layout=0x7f030098;
		public static final int dialog_list_item=0x7f030099;
		public static final int dialog_log_out=0x7f03009a;
		public static final int dialog_pagenumber=0x7f03009b;
		public static final int dialog_show_update_new_version=0x7f03009c;
		public static final int edit_dialog=0x7f03009d;
		public static final int edit_layout=0x7f03009e;
		public static final int empty_layout=0x7f03009f;
		public static final int error_state_view=0x7f0300a0;
		public static final int expression_gridview=0x7f0300a1;
		public static final int footer_invoice_list=0x7f0300a2;
		public static final int footer_layout_database=0x7f0300a3;
		public static final int footer_layout_timeline_detail=0x7f0300a4;
		public static final int fragmen_timeline_detail=0x7f0300a5;
		public static final int fragment_chatroom=0x7f0300a6;
		public static final int fragment_contact_list=0x7f0300a7;
		public static final int fragment_conversation_history=0x7f0300a8;
		public static final int fragment_conversation_settings=0x7f0300a9;
		public static final int fragment_database=0x7f0300aa;
		public static final int fragment_database_bak=0x7f0300ab;
		public static final int fragment_detail_web=0x7f0300ac;
		public static final int fragment_emojicon=0x7f0300ad;
		public static final int fragment_groups=0x7f0300ae;
		public static final int fragment_html=0x7f0300af;
		public static final int fragment_html2=0x7f0300b0;
		public static final int fragment_html2_bak=0x7f0300b1;
		public static final int fragment_investment_financing=0x7f0300b2;
		public static final int fragment_list=0x7f0300b3;
		public static final int fragment_main_tab_item_view=0x7f0300b4;
		public static final int fragment_my_collect=0x7f0300b5;
		public static final int fragment_new_list1=0x7f0300b6;
		public static final int fragment_new_list2=0x7f0300b7;
		public static final int fragment_new_list3=0x7f0300b8;
		public static final int fragment_organization_authentication=0x7f0300b9;
		public static final int fragment_personal_authentication=0x7f0300ba;
		public static final int fragment_rank=0x7f0300bb;
		public static final int fragment_recommend_report=0x7f0300bc;
		public static final int fragment_report=0x7f0300bd;
		public static final int fragment_report_new=0x7f0300be;
		public static final int fragment_robots=0x7f0300bf;
		public static final int fragment_social=0x7f0300c0;
		public static final int fragment_social_friend=0x7f0300c1;
		public static final int fragment_social_message=0x7f0300c2;
		public static final int fragment_time_line=0x7f0300c3;
		public static final int fragment_timeline_detail_child_1=0x7f0300c4;
		public static final int fragment_timeline_detail_child_2=0x7f0300c5;
		public static final int grid=0x7f0300c6;
		public static final int group_list=0x7f0300c7;
		public static final int header_fragment_database=0x7f0300c8;
		public static final int header_fragment_report=0x7f0300c9;
		public static final int header_fragment_report_new=0x7f0300ca;
		public static final int header_project_album=0x7f0300cb;
		public static final int home_main_tab=0x7f0300cc;
		public static final int image_detail_fragment=0x7f0300cd;
		public static final int image_detail_pager=0x7f0300ce;
		public static final int image_grid_fragment=0x7f0300cf;
		public static final int index_gallery_item1=0x7f0300d0;
		public static final int index_gallery_item2=0x7f0300d1;
		public static final int investment_event_item=0x7f0300d2;
		public static final int item_activity_add_contact=0x7f0300d3;
		public static final int item_add_experience=0x7f0300d4;
		public static final int item_add_financing_find_company=0x7f0300d5;
		public static final int item_add_financing_find_project=0x7f0300d6;
		public static final int item_address_list=0x7f0300d7;
		public static final int item_city=0x7f0300d8;
		public static final int item_collect=0x7f0300d9;
		public static final int item_collect_left_list=0x7f0300da;
		public static final int item_collect_pop_list=0x7f0300db;
		public static final int item_comment_list=0x7f0300dc;
		public static final int item_danmaku_listview=0x7f0300dd;
		public static final int item_danmaku_view=0x7f0300de;
		public static final int item_find_app=0x7f0300df;
		public static final int item_find_fund=0x7f0300e0;
		public static final int item_find_project=0x7f0300e1;
		public static final int item_find_search_orgnization=0x7f0300e2;
		public static final int item_find_second_orgnization=0x7f0300e3;
		public static final int item_fragment_reco_report=0x7f0300e4;
		public static final int item_fragment_recommend_report=0x7f0300e5;
		public static final int item_home_meetting=0x7f0300e6;
		public static final int item_hone_meetting=0x7f0300e7;
		public static final int item_image_bucket=0x7f0300e8;
		public static final int item_image_grid=0x7f0300e9;
		public static final int item_invest_financing=0x7f0300ea;
		public static final int item_invest_financing_collect=0x7f0300eb;
		public static final int item_invest_financing_new=0x7f0300ec;
		public static final int item_invest_financing_search=0x7f0300ed;
		public static final int item_investment_event=0x7f0300ee;
		public static final int item_investment_event_collect=0x7f0300ef;
		public static final int item_investment_event_list=0x7f0300f0;
		public static final int item_investor_collect_list=0x7f0300f1;
		public static final int item_invoice_list=0x7f0300f2;
		public static final int item_ipo_event=0x7f0300f3;
		public static final int item_ipo_event_collect=0x7f0300f4;
		public static final int item_left_menu=0x7f0300f5;
		public static final int item_lp_list=0x7f0300f6;
		public static final int item_ma_event=0x7f0300f7;
		public static final int item_ma_event_collect=0x7f0300f8;
		public static final int item_menu_list_popupwindow=0x7f0300f9;
		public static final int item_my_experience=0x7f0300fa;
		public static final int item_my_realse_list=0x7f0300fb;
		public static final int item_new_report=0x7f0300fc;
		public static final int item_news_list=0x7f0300fd;
		public static final int item_news_policy_list=0x7f0300fe;
		public static final int item_order_list=0x7f0300ff;
		public static final int item_org_fund=0x7f030100;
		public static final int item_org_invest_case=0x7f030101;
		public static final int item_org_manager=0x7f030102;
		public static final int item_org_new=0x7f030103;
		public static final int item_pay_channel_list=0x7f030104;
		public static final int item_pop_list=0x7f030105;
		public static final int item_pop_list1=0x7f030106;
		public static final int item_popupwindows=0x7f030107;
		public static final int item_project_album=0x7f030108;
		public static final int item_project_album_list=0x7f030109;
		public static final int item_published_grida=0x7f03010a;
		public static final int item_qccep_collect_list=0x7f03010b;
		public static final int item_quit_event=0x7f03010c;
		public static final int item_quit_event_collect=0x7f03010d;
		public static final int item_rank=0x7f03010e;
		public static final int item_report_pay=0x7f03010f;
		public static final int item_report_search=0x7f030110;
		public static final int item_search_all_content=0x7f030111;
		public static final int item_search_all_title=0x7f030112;
		public static final int item_search_history=0x7f030113;
		public static final int item_search_left_list=0x7f030114;
		public static final int item_search_match=0x7f030115;
		public static final int item_search_result_list=0x7f030116;
		public static final int item_sp_list=0x7f030117;
		public static final int item_timeline_detail_header=0x7f030118;
		public static final int item_timeline_detail_trans=0x7f030119;
		public static final int item_timeline_inner_image=0x7f03011a;
		public static final int item_timeline_original=0x7f03011b;
		public static final int item_timeline_picture_grid=0x7f03011c;
		public static final int item_timeline_retweet=0x7f03011d;
		public static final int item_wiki_list=0x7f03011e;
		public static final int layout_coupon_tip=0x7f03011f;
		public static final int layout_danmaku=0x7f030120;
		public static final int layout_danmaku_listview=0x7f030121;
		public static final int layout_foo_tip=0x7f030122;
		public static final int layout_popupwindow_tips=0x7f030123;
		public static final int layout_tags_invest_add=0x7f030124;
		public static final int layout_tags_invest_info=0x7f030125;
		public static final int layout_timeline_comment_trans_snip=0x7f030126;
		public static final int list_item=0x7f030127;
		public static final int listview_footer_view=0x7f030128;
		public static final int listview_item=0x7f030129;
		public static final int listview_item_top=0x7f03012a;
		public static final int listview_title=0x7f03012b;
		public static final int logout_actionsheet=0x7f03012c;
		public static final int main_botton_tab=0x7f03012d;
		public static final int main_init_view=0x7f03012e;
		public static final int main_tab_layout=0x7f03012f;
		public static final int main_tab_layout_part=0x7f030130;
		public static final int main_tab_layout_part_bak=0x7f030131;
		public static final int menu_list_popupwindow=0x7f030132;
		public static final int notification_view=0x7f030133;
		public static final int overlay=0x7f030134;
		public static final int pay_result=0x7f030135;
		public static final int pdf_file_password=0x7f030136;
		public static final int recorder_activity=0x7f030137;
		public static final int report_main_tab=0x7f030138;
		public static final int row_add_group=0x7f030139;
		public static final int row_chat_history=0x7f03013a;
		public static final int row_contact=0x7f03013b;
		public static final int row_contact_with_checkbox=0x7f03013c;
		public static final int row_expression=0x7f03013d;
		public static final int row_group=0x7f03013e;
		public static final int row_invite_msg=0x7f03013f;
		public static final int row_received_file=0x7f030140;
		public static final int row_received_location=0x7f030141;
		public static final int row_received_menu=0x7f030142;
		public static final int row_received_message=0x7f030143;
		public static final int row_received_picture=0x7f030144;
		public static final int row_received_video=0x7f030145;
		public static final int row_received_video_call=0x7f030146;
		public static final int row_received_voice=0x7f030147;
		public static final int row_received_voice_call=0x7f030148;
		public static final int row_robots=0x7f030149;
		public static final int row_sent_file=0x7f03014a;
		public static final int row_sent_location=0x7f03014b;
		public static final int row_sent_message=0x7f03014c;
		public static final int row_sent_picture=0x7f03014d;
		public static final int row_sent_video=0x7f03014e;
		public static final int row_sent_video_call=0x7f03014f;
		public static final int row_sent_voice=0x7f030150;
		public static final int row_sent_voice_call=0x7f030151;
		public static final int scrollover_listview_item=0x7f030152;
		public static final int search_bar=0x7f030153;
		public static final int search_bar_with_padding=0x7f030154;
		public static final int search_layout=0x7f030155;
		public static final int showvideo_activity=0x7f030156;
		public static final int title_bar_layout=0x7f030157;
		public static final int title_bar_search_layout=0x7f030158;
		public static final int transient_notification=0x7f030159;
		public static final int view_header_placeholder=0x7f03015a;
		public static final int webview_vip_introduce=0x7f03015b;
		public static final int xiaoma_down_apk_notify_view=0x7f03015c;
		public static final int xiaoma_new_nomal_dialog=0x7f03015d;
		public static final int xlistview_footer=0x7f03015e;
		public static final int xlistview_header=0x7f03015f;
	}

}
