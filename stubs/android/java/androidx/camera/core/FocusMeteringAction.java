// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {

    final MeteringPoint point;
    final long autoCancelMillis;

    private FocusMeteringAction(MeteringPoint point, long autoCancelMillis) {
        this.point = point;
        this.autoCancelMillis = autoCancelMillis;
    }

    public static final class Builder {

        private final MeteringPoint point;
        private long autoCancelMillis = 5000;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            // Any duration is accepted here, even zero or negative, unlike CameraX, which throws
            // for one under 1.
            autoCancelMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, autoCancelMillis);
        }
    }
}
