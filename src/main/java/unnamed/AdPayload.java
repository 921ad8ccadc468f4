package unnamed;

/** Data an ad adapter hands over with an event (a reward, for rewarded ads). */
public interface AdPayload {
}
