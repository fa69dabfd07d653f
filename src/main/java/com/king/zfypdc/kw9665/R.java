package com.king.zfypdc.kw9665;

public final class R {
	public static final class style {
		public static final int super9665KWDlg = 0x7f050000;
		public static final int kwp_style_FloatView = 0x7f050001;
		public static final int kwp_style_FloatDlg = 0x7f050002;
		public static final int WelToastAnim = 0x7f050003;
		public static final int kwp_splash_theme = 0x7f050004;
	}
	public static final class string {
		public static final int app_name = 0x7f060000;
	}
	public static final class layout {
		public static final int kwp_lay_float_view = 0x7f030000;
		public static final int kwp_lay_loading = 0x7f030001;
		public static final int kwp_lay_welcome = 0x7f030002;
		public static final int skws_loading = 0x7f030003;
		public static final int skws_notice = 0x7f030004;
		public static final int ui_deal_hp = 0x7f030005;
	}
	public static final class id {
		public static final int tv_kwp_float_discount = 0x7f070001;
		public static final int iv_kwp_float_icon = 0x7f070000;
		public static final int kwp_loading_text = 0x7f070002;
		public static final int toastLayout = 0x7f070003;
		public static final int tv_kwp_wb_username = 0x7f070004;
		public static final int pb_skws_progress_notice = 0x7f070005;
		public static final int tv_skws_close_notice = 0x7f070007;
		public static final int wv_skws_load_html = 0x7f070006;
		public static final int iv_udh_close = 0x7f070008;
		public static final int wv_udh_brow = 0x7f070009;
	}
	public static final class drawable {
		public static final int icon = 0x7f020000;
		public static final int kwp_dr_dlg_loading = 0x7f020002;
		public static final int kwp_img_float = 0x7f020007;
		public static final int kwp_img_loading = 0x7f02000a;
		public static final int kwp_dr_float_destroy_selector = 0x7f020003;
		public static final int kwp_img_yuan_true = 0x7f02000c;
		public static final int kwp_dr_logining = 0x7f020004;
		public static final int kwp_dr_splash = 0x7f020005;
		public static final int kwp_img_float_right = 0x7f020009;
		public static final int kwp_img_share = 0x7f02000b;
		public static final int kwp_dr_discount_circle = 0x7f020001;
		public static final int skws_load08 = 0x7f020016;
		public static final int skws_load06 = 0x7f020014;
		public static final int skws_load07 = 0x7f020015;
		public static final int skws_load04 = 0x7f020012;
		public static final int skws_load05 = 0x7f020013;
		public static final int skws_img_delete = 0x7f02000e;
		public static final int skws_load02 = 0x7f020010;
		public static final int kwp_img_float_left = 0x7f020008;
		public static final int skws_mpb_loading = 0x7f020017;
		public static final int skws_load01 = 0x7f02000f;
		public static final int skws_load03 = 0x7f020011;
		public static final int kwp_dr_white_all_dadius = 0x7f020006;
		public static final int kwp_splash_img = 0x7f02000d;
	}
	public static final class anim {
		public static final int kwp_slide_in_from_top = 0x7f040000;
		public static final int kwp_slide_out_to_top = 0x7f040001;
	}
	public static final class attr {
	}
}
