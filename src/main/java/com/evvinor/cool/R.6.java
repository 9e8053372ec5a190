package com.evvinor.cool;

public final class R {
	public static final class string {
		// 标题信息
		public static final int evvinor = 2131230725;
		public static final int url = 2131230847;
		public static final int tourongzi = 2131230750;	//投融资
		public static final int update_content = 2131230783;
		public static final int evvinor_observe = 2131230757;//zero2ipo观察
		public static final int verification_code = 2131230788;
		public static final int this_financing = 2131230848;
		public static final int version = 2131230779;
		public static final int user_others_login = 2131230786;
		public static final int version_update = 2131230881;
		public static final int vip_intrduce = 2131230882;
		public static final int total_invesment = 2131230827;
		public static final int voice_call = 2131230970; // 语音通话
		public static final int video = 2131230968; // 视频
		public static final int yangshengqi = 2131230993; // 扬声器
		public static final int voice = 2131230990; // 语音
		public static final int title4 = 2131231231;
		public static final int title5 = 2131231233;
		public static final int title6 = 2131231235;
		public static final int title7 = 2131231237;
		public static final int title3 = 2131231229;
		public static final int title2 = 2131231227;
		public static final int title1 = 2131231225;
		public static final int you_are_group = 2131231079;
		public static final int user_card = 2131230939;
		public static final int user_name = 2131231030;
		public static final int update_contact_list = 2131231182;
		public static final int update_black_list = 2131231183;
		public static final int update_black_list_failed = 2131231186;

		public static final int update_groups_failed = 2131231187;
		public static final int update_contact_list_failed = 2131231185;
		public static final int update_groups = 2131231184;
		public static final int unable_to_get_loaction = 2131231066;
		public static final int unable_to_connect = 2131231039;

		public static final int toast_updatephoto_success = 2131231221;

		public static final int toast_updatephoto_fail = 2131231222;

		public static final int toast_updatenick_success = 2131231219;

		public static final int toast_updatenick_fail = 2131231220;

		public static final int toast_nick_not_isnull = 2131231215;

		public static final int toast_no_support = 2131231211;

		public static final int title_user_profile = 2131231206; // 个人资料

		public static final int viewpager_indicator = 2131230728;
		public static final int xlistview_header_hint_normal = 2131230732;
		public static final int xlistview_header_hint_ready = 2131230733;
		public static final int xlistview_header_hint_loading = 2131230734;
		public static final int xlistview_header_last_time = 2131230735;
		public static final int xlistview_footer_hint_normal = 2131230736;
		public static final int xlistview_footer_hint_ready = 2131230737;
	}

	public static final class style {
		public static final int MMTheme_DataSheet = 2131296257;
		public static final int DataSheetAnimation = 2131296256;
		public static final int Animation_Toast = 2131296258;
		public static final int AppBaseTheme = 2131296259;
		public static final int AppTheme = 2131296260;
		public static final int AnimationRightFade = 2131296261;
		public static final int FullScreenDialog = 2131296262;

		public static final int chat_content_date_style = 2131296263;
		public static final int chat_text_name_style = 2131296264;
		public static final int chat_text_date_style = 2131296265;
		public static final int AnimFade = 2131296266;
		public static final int AnimFade2 = 2131296267;
		public static final int AnimBottom = 2131296268;
		public static final int AnimTop = 2131296269;

		public static final int AnimTop2 = 2131296270;

		public static final int AnimHead = 2131296271;
		public static final int Anim_style = 2131296272;
		public static final int Anim_style2 = 2131296273;
		public static final int horizontal_slide = 2131296274;
		public static final int nornal_style = 2131296275;
		public static final int MyDialogStyle = 2131296276;
		public static final int MyAlertDialog = 2131296277;
		public static final int MyDialogStyleBottom = 2131296278;
		public static final int MyDialogStyleTop = 2131296279;
		public static final int HeadScale = 2131296280;
		public static final int devide_line_eee = 2131296281;
		public static final int bottom_line_edit_text_style = 2131296282;

		public static final int dialog_btn = 2131296283;
		public static final int dialog_tran = 2131296284;
		public static final int dialog_untran = 2131296285;
		public static final int DialogWindowTitle = 2131296286;
		public static final int tip_dialog = 2131296287;
		public static final int FontStyleNormalLightBlackSmall = 2131296288;
		public static final int FontStyleNormalLightBlackSmallMiddle = 2131296289;
		public static final int FontStyleNormalLightBlackMiddle = 2131296290;
		public static final int FontStyleNormalBlackMiddle = 2131296291;
		public static final int FontStyleNormalBlackBig = 2131296292;
		public static final int FontStyleNormalBlackBiger = 2131296293;
		public static final int FontStyleNormalGraySmall = 2131296294;
		public static final int FontStyleNormalGrayMiddle = 2131296295;
		public static final int FontStyleNormalGrayBig = 2131296296;

		public static final int FontStyleNormalGreenSmall = 2131296297;

		public static final int FontStyleNormalRedSmall = 2131296298;

		public static final int FontStyleNormalRedBiger = 2131296299;

		public static final int FontStyleNormalYellowBiger = 2131296300;

		public static final int FontStyleNormalBlueBiger = 2131296301;

		public static final int FontStyleNormalBlueBig = 2131296302;

		public static final int FontStyleNormalBlueMiddle = 2131296303;

		public static final int NavPage = 2131296304;

	}

	public static final class styleable {

		public static final int MarqueeViewStyle_mvAnimDuration = 1;

		public static final int MarqueeViewStyle_mvGravity = 4;

		public static final int MarqueeViewStyle_mvInterval = 0;

		public static final int MarqueeViewStyle_mvTextColor = 3;
		public static final int MarqueeViewStyle_mvTextSize = 2;
		public static final int[] MarqueeViewStyle = { 2130772015, 2130772016, 2130772017,
				2130772018, 2130772019, };

		public static final int VerticalSwitchTextView_alignment = 3;
		public static final int VerticalSwitchTextView_idleDuaration = 1;
		public static final int VerticalSwitchTextView_switchDuaration = 0;

		public static final int VerticalSwitchTextView_switchOrientation = 2;
		public static final int[] VerticalSwitchTextView = { 2130772020, 2130772021,
				2130772022, 2130772023, };


		/**
		 * 水平流布局
		 */
		public static final int HorizontalListView_android_fadingEdgeLength = 0;
		public static final int HorizontalListView_android_divider = 1;
		public static final int HorizontalListView_dividerWidth = 3;
		public static final int HorizontalListView_android_requiresFadingEdge = 2;
		public static final int[] HorizontalListView = { 16842976, 16843049,
				16843685, 2130772024 };

		public static final int[] Emojicon = { 2130772037, 2130772038, 2130772039 };
		public static final int Emojicon_emojiconSize = 0;
		public static final int Emojicon_emojiconTextStart = 1;
		public static final int Emojicon_emojiconTextLength = 2;

		public static final int[] CustomAttributes = { 2130771999, 2130772000,
				2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
				2130772007, 2130772008, 2130772009, 2130772010, 2130772011,
				2130772012, 2130772013, 2130772014 };
		public static final int CustomAttributes_rippleSpeed = 0;
		public static final int CustomAttributes_rippleColor = 1;
		public static final int CustomAttributes_showNumberIndicator = 2;
		public static final int CustomAttributes_max = 3;
		public static final int CustomAttributes_min = 4;
		public static final int CustomAttributes_value = 5;
		public static final int CustomAttributes_progress = 6;
		public static final int CustomAttributes_ringWidth = 7;
		public static final int CustomAttributes_checked = 8;
		public static final int CustomAttributes_checkBoxSize = 9;
		public static final int CustomAttributes_thumbSize = 10;
		public static final int CustomAttributes_iconDrawable = 11;
		public static final int CustomAttributes_iconSize = 12;
		public static final int CustomAttributes_animate = 13;
		public static final int CustomAttributes_rippleBorderRadius = 14;
		public static final int CustomAttributes_clickAfterRipple = 15;

		public static final int[] PagerSlidingTabStrip = { 2130772025, 2130772026,
				2130772027, 2130772028, 2130772029,
				2130772030, 2130772031, 2130772032,
				2130772033, 2130772034, 2130772035, 2130772036 };
		public static final int PagerSlidingTabStrip_selectedTabTextColor = 0;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 1;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 2;
		public static final int PagerSlidingTabStrip_pstsDividerColor = 3;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;

		/**
		 * 头像
		 */
		public static final int[] CircleImageView = { 2130772040, 2130772041 };
		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_border_color = 1;

		/**
		 * 指示符
		 */
		public static final int[] ViewPagerIndicator = { 2130771968,
				2130771969, 2130771970,
				2130771971, 2130771972,
				2130771973 };
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		public static final int[] CirclePageIndicator = { 16842948, 16842964,
				2130771974, 2130771976, 2130771978, 2130771979, 2130771980, 2130771981,
				2130771982 };
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int CirclePageIndicator_fillColor = 4;
		public static final int CirclePageIndicator_pageColor = 5;
		public static final int CirclePageIndicator_radius = 6;
		public static final int CirclePageIndicator_snap = 7;
		public static final int CirclePageIndicator_strokeColor = 8;
		public static final int[] UnderlinePageIndicator = { 16842964, 2130771975,
				2130771996, 2130771997, 2130771998 };
		public static final int UnderlinePageIndicator_android_background = 0;
		public static final int UnderlinePageIndicator_selectedColor = 1;
		public static final int UnderlinePageIndicator_fades = 2;
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		public static final int UnderlinePageIndicator_fadeLength = 4;

		public static final int[] LinePageIndicator = { 16842964, 2130771974,
				2130771975, 2130771976, 2130771977, 2130771983, 2130771984 };
		public static final int LinePageIndicator_android_background = 0;
		public static final int LinePageIndicator_centered = 1;
		public static final int LinePageIndicator_selectedColor = 2;
		public static final int LinePageIndicator_strokeWidth = 3;
		public static final int LinePageIndicator_unselectedColor = 4;
		public static final int LinePageIndicator_lineWidth = 5;
		public static final int LinePageIndicator_gapWidth = 6;
		public static final int[] TitlePageIndicator = { 16842901, 16842904,
				16842964, 2130771975, 2130771985, 2130771986,
				2130771987, 2130771988, 2130771989,
				2130771990, 2130771991, 2130771992,
				2130771993, 2130771994, 2130771995 };
		public static final int TitlePageIndicator_android_textSize = 0;
		public static final int TitlePageIndicator_android_textColor = 1;
		public static final int TitlePageIndicator_android_background = 2;
		public static final int TitlePageIndicator_selectedColor = 3;
		public static final int TitlePageIndicator_clipPadding = 4;
		public static final int TitlePageIndicator_footerColor = 5;
		public static final int TitlePageIndicator_footerLineHeight = 6;
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
		public static final int TitlePageIndicator_footerPadding = 10;
		public static final int TitlePageIndicator_linePosition = 11;
		public static final int TitlePageIndicator_selectedBold = 12;
		public static final int TitlePageIndicator_titlePadding = 13;
		public static final int TitlePageIndicator_topPadding = 14;
	}

	public static final class xml {
		public static final int config = 2131034112;

	}
}
