package unnamed;

import android.adservices.topics.GetTopicsRequest;

/**
 * A request for the topics of the calling app: the ads SDK it is made for, and whether the call
 * is recorded as an observation.
 */
public final class TopicsRequest {
    public final String sdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(String sdkName, boolean shouldRecordObservation) {
        this.sdkName = sdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    /** The platform request; the observation flag is passed only where the platform takes it. */
    public final GetTopicsRequest toPlatform(boolean withObservationFlag) {
        GetTopicsRequest.Builder builder = new GetTopicsRequest.Builder().setAdsSdkName(this.sdkName);
        if (withObservationFlag) {
            builder.setShouldRecordObservation(this.shouldRecordObservation);
        }
        return builder.build();
    }
}
