package unnamed;

/** Told of the ad's lifecycle: d when destroyed, m when it resumes, y with its loaded data. */
public interface gh0 {
    void d();

    void m();

    void y(Fk0 data);
}
