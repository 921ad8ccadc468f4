package unnamed;

import android.os.Bundle;

/** Collects the signals of an ad request into a future of its parameters. */
public interface ParamsFactory {
    Result create(Bundle requestExtras, Bundle signals);
}
