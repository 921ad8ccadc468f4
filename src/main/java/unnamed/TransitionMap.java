package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * The transitions running on each scene root.
 */
public final class TransitionMap extends ArrayMap<ViewGroup, ArrayList<SceneTransition>> {
}
