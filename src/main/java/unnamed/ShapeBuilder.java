/*
 * A mutable builder for a shape with four corners, four corner sizes and four edges. The
 * no-argument constructor starts with rounded corners of size 0 and default edges, the setters
 * replace parts, and build copies every field into a ShapeBuilderState. The fields are typed
 * Object and cast where they are used, so buildRequestParcel reads the same slots as a task graph,
 * signals collector, timer, extras holder and result supplier to assemble a request-parcel Result.
 */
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

    /**
     * Each field is cast to its shape type here, so a non-null field holding another kind of
     * object fails with ClassCastException at build time; null fields pass through as null.
     */
    public ShapeBuilderState build() {
        ShapeBuilderState state = new ShapeBuilderState(0);
        state.topLeftCorner = (CornerShape) this.topLeftCorner;
        state.topRightCorner = (CornerShape) this.topRightCorner;
        state.bottomRightCorner = (CornerShape) this.bottomRightCorner;
        state.bottomLeftCorner = (CornerShape) this.bottomLeftCorner;
        state.topLeftCornerSize = (Frame2) this.topLeftCornerSize;
        state.topRightCornerSize = (Frame2) this.topRightCornerSize;
        state.bottomRightCornerSize = (Frame2) this.bottomRightCornerSize;
        state.bottomLeftCornerSize = (Frame2) this.bottomLeftCornerSize;
        state.topEdge = (EdgeShape) this.topEdge;
        state.rightEdge = (EdgeShape) this.rightEdge;
        state.bottomEdge = (EdgeShape) this.bottomEdge;
        state.leftEdge = (EdgeShape) this.leftEdge;
        return state;
    }

    /**
     * Only the sizes change and the corner treatments stay as they are; each corner gets its own
     * FixedCornerSize.
     */
    public void setAllCornerSizes(float f) {
        this.topLeftCornerSize = new FixedCornerSize(f);
        this.topRightCornerSize = new FixedCornerSize(f);
        this.bottomRightCornerSize = new FixedCornerSize(f);
        this.bottomLeftCornerSize = new FixedCornerSize(f);
    }

    /**
     * Each single-corner setter replaces that corner with CornerShape.create(0) and gives it a
     * fixed size; e.g. setBottomLeftCorner(8f) leaves the other three corners and sizes untouched.
     */
    public void setBottomLeftCorner(float f) {
        CornerShape corner = CornerShape.create(0);
        this.bottomLeftCorner = corner;
        checkCornerTreatment(corner);
        this.bottomLeftCornerSize = new FixedCornerSize(f);
    }

    public void setBottomRightCorner(float f) {
        CornerShape corner = CornerShape.create(0);
        this.bottomRightCorner = corner;
        checkCornerTreatment(corner);
        this.bottomRightCornerSize = new FixedCornerSize(f);
    }

    public void setTopLeftCorner(float f) {
        CornerShape corner = CornerShape.create(0);
        this.topLeftCorner = corner;
        checkCornerTreatment(corner);
        this.topLeftCornerSize = new FixedCornerSize(f);
    }

    public void setTopRightCorner(float f) {
        CornerShape corner = CornerShape.create(0);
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
        EdgeShape edge = new EdgeShape(0);
        this.topEdge = edge;
        EdgeShape edge2 = new EdgeShape(0);
        this.rightEdge = edge2;
        EdgeShape edge3 = new EdgeShape(0);
        this.bottomEdge = edge3;
        EdgeShape edge4 = new EdgeShape(0);
        this.leftEdge = edge4;
    }

    /**
     * Leaves every field null, so build would produce a state with null parts unless the fields
     * are set first.
     */
    public ShapeBuilder(int unused) {
    }

    public static void checkCornerTreatment(CornerShape treatment) {
        if (treatment instanceof RoundedCorner) {
            ((RoundedCorner) treatment).getClass();
        } else if (treatment instanceof CutCorner) {
            ((CutCorner) treatment).getClass();
        }
    }

    public Result buildRequestParcel() {
        Bundle bundle = new Bundle();
        // Extras are merged only when the config flag is on, and the boolean is written after
        // putAll, so it overrides an extra with the same key.
        if (((Boolean) ConfigHolder3.instance.flags.get(ConfigKeys.extrasFlag)).booleanValue()) {
            Bundle bundle2 = ((ExtrasHolder) this.bottomEdge).extras;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            bundle.putBoolean("", false);
        }
        ((SignalTimer) this.leftEdge).start();
        AdStage stage = AdStage.SIGNALS;
        // The collector gets the request bundle plus a fresh empty bundle.
        Result signalsResult = ((SignalsCollector) this.topEdge).collect(bundle, new Bundle());
        CompletedResult settings = AdTaskGraph.COMPLETED;
        List list = Collections.emptyList();
        AdTaskGraph runner = (AdTaskGraph) this.topLeftCorner;
        // Wraps the signals result as a SIGNALS stage of the task graph, with an already-completed
        // setting and an empty list.
        Result signals = new SignedParamsBuilder(runner, stage, null, settings, list, signalsResult).build();
        // The final stage waits for both the signals and the supplied result, then runs
        // RequestParcelTask with the signals and the bundle to produce the REQUEST_PARCEL result.
        Result[] results = {signals, (Result) ((ResultSupplier) this.bottomRightCornerSize).supply()};
        return ((AdTaskGraph) this.topLeftCorner).whenAll(AdStage.REQUEST_PARCEL, results)
                .thenCall(new RequestParcelTask(this, signals, bundle, 4)).build();
    }
}
