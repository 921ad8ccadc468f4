package unnamed;

import java.util.List;

/**
 * Builder of one stage of an ad task graph: the graph, the stage, a label, the input future and
 * other dependencies, and the stage's output future. Also carries the query parameters of a
 * search ad (query, publisherId, appVersion, extraParams) and the delegate a signer notifies.
 */
public final class SignedParamsBuilder {
    public final int kind;
    public Object graph;
    public AdStage stage;
    public Object label;
    public Object input;
    public Object dependencies;
    public Object output;
    public Object query;
    public Object publisherId;
    public Object appVersion;
    public Object extraParams;
    public Object delegate;
    // Tink's AesCtrHmacAeadParameters.Builder (KeyTemplates): sizes in bytes.
    public int keySize;
    public int macKeySize;
    public int tagSize;
    public int ivSize;
    public FormatType formatType;
    public Variant variant;

    public SignedParamsBuilder(int kind) {
        this.kind = kind;
    }

    public SignedParamsBuilder(Object graph, AdStage stage, String label, Object input, List dependencies, Object output) {
        this.kind = 0;
        this.graph = graph;
        this.stage = stage;
        this.label = label;
        this.input = input;
        this.dependencies = dependencies;
        this.output = output;
    }

    public final Result build() {
        return (Result) this.output;
    }

    /** The same stage, continued by callable once the current output is done. */
    public final SignedParamsBuilder thenCall(java.util.concurrent.Callable callable) {
        return then(input -> callable.call());
    }

    /** The same stage, continued by function once the current output is done. */
    public final SignedParamsBuilder then(ValueSupplier2 function) {
        Result next = TaskScheduler.transform((Result) this.output, function, DirectExecutor.INSTANCE);
        return new SignedParamsBuilder(this.graph, this.stage, (String) this.label, this.input, (List) this.dependencies, next);
    }

    public final void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public final void setMacKeySize(int macKeySize) {
        this.macKeySize = macKeySize;
    }

    public final void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    public final void setIvSize(int ivSize) {
        this.ivSize = ivSize;
    }

    /** The AES-CTR-HMAC key parameters set so far. */
    public final ParamsSignedMessage buildParameters() {
        return new ParamsSignedMessage(this.keySize, this.macKeySize, this.tagSize, this.ivSize, this.formatType, this.variant);
    }
}
