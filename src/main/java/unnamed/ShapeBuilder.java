package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class ShapeBuilder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeBuilderState build() {
        ShapeBuilderState state = new ShapeBuilderState(0);
        state.topLeftCorner = (FontApplier) this.topLeftCorner;
        state.topRightCorner = (FontApplier) this.topRightCorner;
        state.bottomRightCorner = (FontApplier) this.bottomRightCorner;
        state.bottomLeftCorner = (FontApplier) this.bottomLeftCorner;
        state.topLeftCornerSize = (Frame2) this.topLeftCornerSize;
        state.topRightCornerSize = (Frame2) this.topRightCornerSize;
        state.bottomRightCornerSize = (Frame2) this.bottomRightCornerSize;
        state.bottomLeftCornerSize = (Frame2) this.bottomLeftCornerSize;
        state.topEdge = (KeyCallback) this.topEdge;
        state.rightEdge = (KeyCallback) this.rightEdge;
        state.bottomEdge = (KeyCallback) this.bottomEdge;
        state.leftEdge = (KeyCallback) this.leftEdge;
        return state;
    }

    public void setAllCornerSizes(float f) {
        this.topLeftCornerSize = new FixedCornerSize(f);
        this.topRightCornerSize = new FixedCornerSize(f);
        this.bottomRightCornerSize = new FixedCornerSize(f);
        this.bottomLeftCornerSize = new FixedCornerSize(f);
    }

    public void setBottomLeftCorner(float f) {
        FontApplier corner = Strings.createCornerTreatment(0);
        this.bottomLeftCorner = corner;
        checkCornerTreatment(corner);
        this.bottomLeftCornerSize = new FixedCornerSize(f);
    }

    public void setBottomRightCorner(float f) {
        FontApplier corner = Strings.createCornerTreatment(0);
        this.bottomRightCorner = corner;
        checkCornerTreatment(corner);
        this.bottomRightCornerSize = new FixedCornerSize(f);
    }

    public void setTopLeftCorner(float f) {
        FontApplier corner = Strings.createCornerTreatment(0);
        this.topLeftCorner = corner;
        checkCornerTreatment(corner);
        this.topLeftCornerSize = new FixedCornerSize(f);
    }

    public void setTopRightCorner(float f) {
        FontApplier corner = Strings.createCornerTreatment(0);
        this.topRightCorner = corner;
        checkCornerTreatment(corner);
        this.topRightCornerSize = new FixedCornerSize(f);
    }

    public ShapeBuilder() {
        RoundedCorner corner1 = new RoundedCorner();
        this.topLeftCorner = corner1;
        RoundedCorner corner2 = new RoundedCorner();
        this.topRightCorner = corner2;
        RoundedCorner corner3 = new RoundedCorner();
        this.bottomRightCorner = corner3;
        RoundedCorner corner4 = new RoundedCorner();
        this.bottomLeftCorner = corner4;
        FixedCornerSize cornerSize = new FixedCornerSize(0.0f);
        this.topLeftCornerSize = cornerSize;
        FixedCornerSize cornerSize2 = new FixedCornerSize(0.0f);
        this.topRightCornerSize = cornerSize2;
        FixedCornerSize cornerSize3 = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = cornerSize3;
        FixedCornerSize cornerSize4 = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = cornerSize4;
        KeyCallback edge = new KeyCallback(0);
        this.topEdge = edge;
        KeyCallback edge2 = new KeyCallback(0);
        this.rightEdge = edge2;
        KeyCallback edge3 = new KeyCallback(0);
        this.bottomEdge = edge3;
        KeyCallback edge4 = new KeyCallback(0);
        this.leftEdge = edge4;
    }

    public ShapeBuilder(int unused) {
    }

    public static void checkCornerTreatment(FontApplier treatment) {
        if (treatment instanceof RoundedCorner) {
            ((RoundedCorner) treatment).getClass();
        } else if (treatment instanceof CutCorner) {
            ((CutCorner) treatment).getClass();
        }
    }

    public ResultFuture buildRequestParcel() {
        Bundle bundle = new Bundle();
        if (((Boolean) ConfigHolder3.instance.flags.get(ConfigKeys.extrasFlag)).booleanValue()) {
            Bundle bundle2 = ((ExtrasHolder) this.bottomEdge).extras;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            bundle.putBoolean("", false);
        }
        ((SignalTimer) this.leftEdge).start();
        TaskStage stage = TaskStage.SIGNALS;
        SignalsResult signalsResult = ((SignalsCollector) this.topEdge).collect(bundle, new Bundle());
        TaskSettings settings = TaskRunner.defaultSettings;
        List list = Collections.emptyList();
        TaskRunner runner = (TaskRunner) this.topLeftCorner;
        ResultFuture signals = new TaskBuilder(runner, stage, null, settings, list, signalsResult).build();
        Result[] results = {signals, (Result) ((ResultSupplier) this.bottomRightCornerSize).supply()};
        return ((TaskRunner) this.topLeftCorner).whenAll(TaskStage.REQUEST_PARCEL, results)
                .thenCall(new BillingRequestTask(this, signals, bundle, 4)).build();
    }
}
