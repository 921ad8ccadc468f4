package unnamed;

/**
 * One entry of MainActivity.transformerClasses: the page transformer class that a homesliding
 * name stands for.
 */
public final class TransformerInfo {
    public final Class transformerClass;

    public TransformerInfo(Class transformerClass) {
        this.transformerClass = transformerClass;
    }
}
