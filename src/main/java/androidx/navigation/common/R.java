package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int action = 2130903042;
        public static final int argType = 2130903102;
        public static final int destination = 2130903439;
        public static final int enterAnim = 2130903493;
        public static final int exitAnim = 2130903504;
        public static final int launchSingleTop = 2130903697;
        public static final int mimeType = 2130903890;
        public static final int nullable = 2130903959;
        public static final int popEnterAnim = 2130904006;
        public static final int popExitAnim = 2130904007;
        public static final int popUpTo = 2130904008;
        public static final int popUpToInclusive = 2130904009;
        public static final int popUpToSaveState = 2130904010;
        public static final int restoreState = 2130904044;
        public static final int route = 2130904050;
        public static final int startDestination = 2130904144;
        public static final int uri = 2130904374;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] NavAction = new int[]{16842960, 2130903439, 2130903493, 2130903504, 2130903697, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904044};
        public static final int NavAction_android_id = 0;
        public static final int NavAction_destination = 1;
        public static final int NavAction_enterAnim = 2;
        public static final int NavAction_exitAnim = 3;
        public static final int NavAction_launchSingleTop = 4;
        public static final int NavAction_popEnterAnim = 5;
        public static final int NavAction_popExitAnim = 6;
        public static final int NavAction_popUpTo = 7;
        public static final int NavAction_popUpToInclusive = 8;
        public static final int NavAction_popUpToSaveState = 9;
        public static final int NavAction_restoreState = 10;
        public static final int[] NavArgument = new int[]{16842755, 16843245, 2130903102, 2130903959};
        public static final int NavArgument_android_defaultValue = 1;
        public static final int NavArgument_android_name = 0;
        public static final int NavArgument_argType = 2;
        public static final int NavArgument_nullable = 3;
        public static final int[] NavDeepLink = new int[]{16844014, 2130903042, 2130903890, 2130904374};
        public static final int NavDeepLink_action = 1;
        public static final int NavDeepLink_android_autoVerify = 0;
        public static final int NavDeepLink_mimeType = 2;
        public static final int NavDeepLink_uri = 3;
        public static final int[] NavGraphNavigator = new int[]{2130904144};
        public static final int NavGraphNavigator_startDestination = 0;
        public static final int[] Navigator = new int[]{16842753, 16842960, 2130904050};
        public static final int Navigator_android_id = 1;
        public static final int Navigator_android_label = 0;
        public static final int Navigator_route = 2;

        private styleable() {
        }
    }
}
