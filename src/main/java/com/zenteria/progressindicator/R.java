package com.zenteria.progressindicator;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int cardinal_bird = 0x7f020056;
        public static final int circle_progress_background = 0x7f020057;
        public static final int circle_progress_foreground = 0x7f020058;
    }
    public static final class dimen {
        public static final int circleProgressRadius = 0x7f08005b;
        public static final int circleProgressThickness = 0x7f08005c;
        public static final int curvedTextPadding = 0x7f080074;
        public static final int curvedTextRadius = 0x7f080075;
        public static final int curvedTextViewTextSize = 0x7f080076;
    }
    public static final class color {
        public static final int black = 0x7f0c000b;
        public static final int circleProgressCompleteEndGradient = 0x7f0c0018;
        public static final int circleProgressCompleteStartGradient = 0x7f0c0019;
        public static final int circleProgressIncompleteEndGradient = 0x7f0c001a;
        public static final int circleProgressIncompleteStartGradient = 0x7f0c001b;
        public static final int coral_blue = 0x7f0c0033;
        public static final int dark_blue = 0x7f0c0034;
        public static final int light_gray = 0x7f0c0048;
        /** Text colors 
         */
        public static final int text_gray = 0x7f0c0069;
        public static final int white = 0x7f0c006a;
    }
    public static final class layout {
        public static final int activity_main = 0x7f040021;
    }
    public static final class string {
        public static final int app_name = 0x7f07003c;
        public static final int content_description = 0x7f070040;
        public static final int curved_text_value = 0x7f070041;
        public static final int home_screen_observations = 0x7f07004c;
        public static final int home_screen_observed_compliance = 0x7f07004d;
        public static final int percent_value = 0x7f070055;
        public static final int total_observations = 0x7f070057;
    }
    public static final class style {
        /**
            Application theme.
         */
        public static final int AppTheme = 0x7f0900a7;
    }
}
