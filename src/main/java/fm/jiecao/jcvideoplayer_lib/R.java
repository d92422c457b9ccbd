package fm.jiecao.jcvideoplayer_lib;

public final class R {

    public static final class color {
        public static final int black_a10_color = 0x7f0c0010;
        public static final int default_bg = 0x7f0c0025;
        public static final int white_fafaf8 = 0x7f0c005b;
        public static final int biz_audio_progress_bg = 0x7f0c000b;
        public static final int biz_audio_progress_first = 0x7f0c000c;
        public static final int biz_audio_progress_second = 0x7f0c000d;
    }

    public static final class drawable {
        public static final int click_video_error_selector = 0x7f02005a;
        public static final int click_video_pause_selector = 0x7f02005b;
        public static final int click_video_play_selector = 0x7f02005c;
        public static final int enlarge_video = 0x7f020076;
        public static final int biz_video_expand = 0x7f020057;
        public static final int ic_back_white = 0x7f02007d;
        public static final int seek_progress = 0x7f02009b;
        public static final int seek_thumb = 0x7f02009c;
        public static final int seek_thumb_normal = 0x7f02009d;
        public static final int seek_thumb_press = 0x7f02009e;
        public static final int shrink_video = 0x7f0200a0;
        public static final int title_gradient_bg = 0x7f0200a1;
        public static final int video_loading = 0x7f0200a5;
        public static final int video_loading_icon = 0x7f0200a6;
        public static final int video_progress = 0x7f0200a7;
        public static final int new_pause_video = 0x7f020088;
        public static final int new_pause_video_press = 0x7f020089;
        public static final int new_play_error = 0x7f02008a;
        public static final int new_play_error_press = 0x7f02008b;
        public static final int new_play_video = 0x7f02008c;
        public static final int new_play_video_press = 0x7f02008d;
    }

    public static final class id {
        public static final int loading = 0x7f0d00fa;
        public static final int title_container = 0x7f0d00f9;
        public static final int current = 0x7f0d00f4;
        public static final int cover = 0x7f0d00f1;
        public static final int start = 0x7f0d0060;
        public static final int back = 0x7f0d00be;
        public static final int progress = 0x7f0d00f5;
        public static final int thumb = 0x7f0d00f2;
        public static final int jcvideoplayer = 0x7f0d00b4;
        public static final int total = 0x7f0d00f6;
        public static final int bottom_progressbar = 0x7f0d00f8;
        public static final int fullscreen = 0x7f0d00f7;
        public static final int title = 0x7f0d0014;

        public static final int parentview = 0x7f0d00f0;
        public static final int bottom_control = 0x7f0d00f3;
    }

    public static final class layout {
        public static final int video_control_view = 0x7f040047;
        public static final int activity_fullscreen = 0x7f04001b;
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 0x7f0802ea;
        public static final int media_controller_view_height = 0x7f08031d;
    }

    public static final class string {
        public static final int app_name = 0x7f070034;
    }
}
