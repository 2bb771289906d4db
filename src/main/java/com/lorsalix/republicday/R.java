package com.lorsalix.republicday;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int loaddoes=0x7f020001;
        public static final int lyrics=0x7f020002;
        public static final int lyricsaud=0x7f020003;
        public static final int play=0x7f020004;
        public static final int rep1=0x7f020005;
        public static final int rep2=0x7f020006;
        public static final int rep3=0x7f020007;
        public static final int rep4=0x7f020008;
        public static final int rep5=0x7f020009;
        public static final int rep6=0x7f02000a;
        public static final int stop=0x7f02000b;
        public static final int stop1=0x7f02000c;
    }
    public static final class id {
        public static final int action_settings=0x7f09000f;
        public static final int adView=0x7f090009;
        public static final int imageB1=0x7f090002;
        public static final int imageB2=0x7f090003;
        public static final int imageB3=0x7f090004;
        public static final int imageB4=0x7f090005;
        public static final int imageView1=0x7f090000;
        public static final int tableLayout1=0x7f090001;
        public static final int textView1=0x7f090008;
        public static final int textView2=0x7f090006;
        public static final int textView3=0x7f090007;
        public static final int textView4=0x7f09000c;
        public static final int textView5=0x7f09000e;
        public static final int textView6=0x7f09000a;
        public static final int textView7=0x7f09000d;
        public static final int textView8=0x7f09000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int wars=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int audio=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int elyrc=0x7f060006;
        public static final int hello_world=0x7f060002;
        public static final int lyrc1=0x7f060003;
        public static final int lyrc12=0x7f060004;
        public static final int lyrc3=0x7f060005;
        public static final int war1=0x7f060007;
        public static final int war2=0x7f060008;
        public static final int war3=0x7f060009;
        public static final int war4=0x7f06000a;
        public static final int war5=0x7f06000b;
        public static final int war6=0x7f06000c;
        public static final int war7=0x7f06000d;
        public static final int war8=0x7f06000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
