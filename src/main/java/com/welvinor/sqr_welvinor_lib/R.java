package com.welvinor.sqr_welvinor_lib;

public final class R {

    public static final class attr {
        public static final int camera_id = 2130903103;
        public static final int show_fps = 2130903264;
    }

    public static final class id {
        public static final int any = 2131230744;
        public static final int back = 2131230745;
        public static final int front = 2131230807;
    }

    public static final class string {
        public static final int app_name = 2131427360;
    }

    public static final class styleable {
        public static final int CameraBridgeViewBase_camera_id = 0;
        public static final int CameraBridgeViewBase_show_fps = 1;
        public static final int[] CameraBridgeViewBase = {2130903103, 2130903264};
    }
}
