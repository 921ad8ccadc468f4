package unnamed;

/**
 * Told how a profile install went: a diagnostic note, and the result code with its detail.
 */
public interface ActionRequirements {
    void onDiagnostic();

    void onResult(int code, Object data);
}
