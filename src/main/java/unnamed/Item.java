package unnamed;

/** One item handed to SetListeners. */
public interface Item {
}
