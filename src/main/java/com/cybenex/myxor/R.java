package com.cybenex.myxor;

/** Application-specific resources. */
public final class R {
	private R() {}

	/** Color declarations. */
	public static final class color {
		public static int purple_200 = 2130837511, purple_500 = 2130837512, purple_700 = 2130837513;
		public static int teal_200 = 2130837514, teal_700 = 2130837515;
		public static int black = 2130837506, white = 2130837518;

		private color() {}
	}

	/** Drawable declarations. */
	public static final class drawable {
		public static int ic_launcher_background = 2130968583, ic_launcher_foreground = 2130968584, ic_launcher_monochrome = 2130968585;
		public static int calendar_month_24px = 2130968576, label_24px = 2130968586, warning = 2130968600;

		private drawable() {}
	}

	/** Mipmap declarations. */
	public static final class mipmap {
		public static int ic_launcher = 2131230720, ic_launcher_round = 2131230721;

		private mipmap() {}
	}

	/** String declarations. */
	public static final class string {
		public static int app_name = 2131296257;

		private string() {}
	}

	/** Style declarations. */
	public static final class style {
		public static int Theme_MyxorMaterial = 2131361802;

		private style() {}
	}

	/** XML declarations. */
	public static final class xml {
		public static int backup_rules = 2131492864, data_extraction_rules = 2131492865;

		private xml() {}
	}
}
