package unnamed;

/** Told of each ad event dispatched to it. */
public interface AdEventListener {
    void onAdEvent(AdEvent event);
}
