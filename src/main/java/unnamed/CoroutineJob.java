package unnamed;

public interface CoroutineJob extends JobBase {
    Job getParent();

    boolean cancelWith(Throwable error);
}
