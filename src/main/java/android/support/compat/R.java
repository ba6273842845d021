package android.support.compat;

public final class R {

    public static final class attr {
        public static final int alpha = 0x7f040027;
        public static final int font = 0x7f040109;
        public static final int fontProviderAuthority = 0x7f04010b;
        public static final int fontProviderCerts = 0x7f04010c;
        public static final int fontProviderFetchStrategy = 0x7f04010d;
        public static final int fontProviderFetchTimeout = 0x7f04010e;
        public static final int fontProviderPackage = 0x7f04010f;
        public static final int fontProviderQuery = 0x7f040110;
        public static final int fontStyle = 0x7f040111;
        public static final int fontVariationSettings = 0x7f040112;
        public static final int fontWeight = 0x7f040113;
        public static final int ttcIndex = 0x7f04023d;
    }

    public static final class id {
        public static final int action_container = 0x7f0a000e;
        public static final int action_divider = 0x7f0a0010;
        public static final int action_image = 0x7f0a0011;
        public static final int action_text = 0x7f0a0017;
        public static final int actions = 0x7f0a0018;
        public static final int async = 0x7f0a0021;
        public static final int blocking = 0x7f0a0026;
        public static final int chronometer = 0x7f0a0031;
        public static final int forever = 0x7f0a0087;
        public static final int icon = 0x7f0a008e;
        public static final int icon_group = 0x7f0a008f;
        public static final int info = 0x7f0a009d;
        public static final int italic = 0x7f0a009f;
        public static final int line1 = 0x7f0a00a6;
        public static final int line3 = 0x7f0a00a7;
        public static final int normal = 0x7f0a00c2;
        public static final int notification_background = 0x7f0a00c3;
        public static final int notification_main_column = 0x7f0a00c4;
        public static final int notification_main_column_container = 0x7f0a00c5;
        public static final int right_icon = 0x7f0a00d9;
        public static final int right_side = 0x7f0a00da;
        public static final int tag_transition_group = 0x7f0a010e;
        public static final int tag_unhandled_key_event_manager = 0x7f0a010f;
        public static final int tag_unhandled_key_listeners = 0x7f0a0110;
        public static final int text = 0x7f0a0111;
        public static final int text2 = 0x7f0a0112;
        public static final int time = 0x7f0a011b;
        public static final int title = 0x7f0a011c;
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 0x00000002;
        public static final int ColorStateListItem_android_alpha = 0x00000001;
        public static final int ColorStateListItem_android_color = 0x00000000;
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int GradientColorItem_android_color = 0x00000000;
        public static final int GradientColorItem_android_offset = 0x00000001;
        public static final int GradientColor_android_centerColor = 0x00000007;
        public static final int GradientColor_android_centerX = 0x00000003;
        public static final int GradientColor_android_centerY = 0x00000004;
        public static final int GradientColor_android_endColor = 0x00000001;
        public static final int GradientColor_android_endX = 0x0000000a;
        public static final int GradientColor_android_endY = 0x0000000b;
        public static final int GradientColor_android_gradientRadius = 0x00000005;
        public static final int GradientColor_android_startColor = 0x00000000;
        public static final int GradientColor_android_startX = 0x00000008;
        public static final int GradientColor_android_startY = 0x00000009;
        public static final int GradientColor_android_tileMode = 0x00000006;
        public static final int GradientColor_android_type = 0x00000002;
        public static final int[] ColorStateListItem = {
                0x010101a5, 0x0101031f, 0x7f040027 };
        public static final int[] FontFamily = {
                0x7f04010b, 0x7f04010c, 0x7f04010d, 0x7f04010e,
                0x7f04010f, 0x7f040110 };
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f040109, 0x7f040111, 0x7f040112,
                0x7f040113, 0x7f04023d };
        public static final int[] GradientColor = {
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
                0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
                0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int[] GradientColorItem = {
                0x010101a5, 0x01010514 };
    }
}
